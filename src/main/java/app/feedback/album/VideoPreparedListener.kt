/*
 * When a player is prepared, attaches the info listener that hides the preview on the first frame,
 * passing the same fragment and binding, and turns on looping.
 */
package app.feedback.album

import android.media.MediaPlayer
import com.ju.wuba.video.browser.databinding.FragmentVideoPreviewBinding
import com.ju.wuba.video.browser.feedback.ui.album.VideoFragment

class VideoPreparedListener(
    private val fragment: VideoFragment,
    private val binding: FragmentVideoPreviewBinding
) :MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.apply {
            setOnInfoListener(VideoInfoListener(fragment, binding))
            isLooping = true
        }
    }
}
