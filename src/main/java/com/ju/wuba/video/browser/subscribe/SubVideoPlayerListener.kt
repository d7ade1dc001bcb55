/*
 * Two Media3 listeners tie a subscribe screen's first-frame image to its video: hidden while
 * playing, shown when playback stops or fails. Each callback reads the host's binding and player
 * through safe calls, so a null one just skips that step.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import app.datastore.Logger2

class SubVideoPlayerListener(private val hostActivity: SubscribeNewActivity) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {

        // isPlaying is false for pause, buffering, ending and errors alike, so the image covers
        // each of them.
        if(isPlaying){
            hostActivity.binding?.ivFirstFrame?.gone()
        }else{
            hostActivity.binding?.ivFirstFrame?.visible()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any return to ready, such as after buffering or a seek, restarts playback even if it had
        // been paused.
        if (playbackState == Player.STATE_READY) {
            hostActivity.player?.playWhenReady = true
            hostActivity.player?.play()
        }
    }

    override fun onPlayerError(error: PlaybackException) {

        // The error is only logged; the shown image is the fallback and nothing retries here.
        Logger2.debug("SubscribeNewActivity","the error $error")
        hostActivity.binding?.ivFirstFrame?.visible()
    }
}

/**
 * The same listener for SubscribeSecondActivity's intro video.
 */
class SecondSubVideoPlayerListener(
    private val activity: SubscribeSecondActivity
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Video started playing, hide the first frame image
            val binding = activity.binding
            binding?.ivFirstFrame?.gone()
        } else {
            // Video stopped playing (paused, buffering, error), show the first frame image
            val binding = activity.binding
            binding?.ivFirstFrame?.visible()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            activity.player?.playWhenReady = true
            activity.player?.play()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Uses the same log tag as the first listener.
        Logger2.debug("SubscribeNewActivity", "video error $error")
        val binding = activity.binding
        binding?.ivFirstFrame?.visible()
    }
}
