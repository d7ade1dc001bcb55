/*
 * Ties the activity's player to its first-frame image: the image is hidden while video plays and
 * shown again when playback stops or fails, and playback is started each time the player reports
 * it is ready.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.datastore.Logger2
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible

class PlayerStateListener(
    private val activity: SubscribeNormalActivity
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.binding?.ivFirstFrame?.gone()
        } else {
            activity.binding?.ivFirstFrame?.visible()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger2.debug("SubscribeNewActivity", "video error $error")
        activity.binding?.ivFirstFrame?.visible()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Reaching READY after preparing or rebuffering starts playback again.
        if (playbackState == Player.STATE_READY) {
            activity.player?.playWhenReady = true
            activity.player?.play()

        }
    }

}
