package com.ju.wuba.video.browser.subscribe

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible

import app.datastore.Logger2

class SubVideoPlayerListener(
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

    /**
     * READY is reached after prepare and again after each buffering pause, so playback resumes
     * automatically every time.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            activity.player?.playWhenReady = true
            activity.player?.play()
        }
    }

    /**
     * The frame image stays as a fallback after an error; nothing here retries playback.
     */
    override fun onPlayerError(error: PlaybackException) {
        Logger2.debug("SubscribeNewActivity", "video error $error")
        val binding = activity.binding
        binding?.ivFirstFrame?.visible()
    }
}
