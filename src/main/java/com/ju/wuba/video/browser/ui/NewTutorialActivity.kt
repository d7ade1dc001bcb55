/*
 * Plays the three tutorial raw videos back to back in one ExoPlayer playlist that starts as soon
 * as the screen is set up. The player is built in init, paused in onPause and released in
 * onDestroy; nothing here resumes it after a pause.
 */
package com.ju.wuba.video.browser.ui

import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.subscribe.ViewClickHandler
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityNewTutorialBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

/**
 * 播放器加密的完整教程：依次播放三段教程视频。
 */
class NewTutorialActivity : BaseBindActivity<ActivityNewTutorialBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, NewTutorialActivity::class.java)
    }

    private var player: ExoPlayer? = null

    @OptIn(UnstableApi::class)
    override fun ActivityNewTutorialBinding.init() {
        ivBack.setOnClickListener(ViewClickHandler(this@NewTutorialActivity, 3))
        player = ExoPlayer.Builder(this@NewTutorialActivity).build().also {
            // Raw ids become raw-resource URIs in list order, which is the order ExoPlayer plays
            // them in.
            it.setMediaItems(
                listOf(
                    R.raw.player_turial_step_one,
                    R.raw.player_turial_step_two,
                    R.raw.player_turial_step_three
                ).map { id -> MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(id)) }
            )
            it.prepare()
            it.play()
        }
        playerView.player = player
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view lets go of the player before release, and the null field keeps any later call
        // from reaching a released player.
        binding?.playerView?.player = null
        player?.release()
        player = null
    }
}
