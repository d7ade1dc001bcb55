/*
 * Shows one raw tutorial video: init builds an empty ExoPlayer, binds it to the player view and
 * hands the play button to ItemClickListener with the binding and this activity. videoUri and
 * player are internal so code outside the class can reach them; the player is paused in onPause
 * and released in onDestroy.
 */
package com.ju.wuba.video.browser.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.OptIn
import androidx.annotation.RawRes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.listeners.ItemClickListener
import app.subscribe.ViewClickHandler
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityTutorialBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

/**
 * 教程：one tutorial video (a raw resource, the first step of the player tutorial unless the intent
 * names another), which starts when the play button is tapped.
 */
class TutorialActivity : BaseBindActivity<ActivityTutorialBinding>() {

    companion object {
        private const val EXTRA_VIDEO_RES = "video_res"

        /**
         * Both the default argument here and the read fallback in videoUri give the first tutorial
         * step.
         */
        fun newIntent(context: Context, @RawRes videoRes: Int = R.raw.player_turial_step_one): Intent =
            Intent(context, TutorialActivity::class.java).putExtra(EXTRA_VIDEO_RES, videoRes)
    }

    internal val videoUri: Uri by lazy {
        RawResourceDataSource.buildRawResourceUri(
            intent.getIntExtra(EXTRA_VIDEO_RES, R.raw.player_turial_step_one)
        )
    }

    internal var player: ExoPlayer? = null

    @OptIn(UnstableApi::class)
    override fun ActivityTutorialBinding.init() {
        ivBack.setOnClickListener(ViewClickHandler(this@TutorialActivity, 4))
        // No media item is set here, so nothing plays until one is set on this player.
        player = ExoPlayer.Builder(this@TutorialActivity).build()
        playerView.player = player
        ivPlay.setOnClickListener(ItemClickListener(17, this, this@TutorialActivity))
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached before release so the view never holds a released player.
        binding?.playerView?.player = null
        player?.release()
        player = null
    }
}
