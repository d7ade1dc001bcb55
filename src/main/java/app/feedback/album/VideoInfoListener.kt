/*
 * Hides the preview image once the player reports that the first video frame has rendered, so the
 * still image gives way to playback.
 */
package app.feedback.album

import android.media.MediaPlayer
import android.view.View
import com.ju.wuba.video.browser.databinding.FragmentVideoPreviewBinding
import com.ju.wuba.video.browser.feedback.ui.album.VideoFragment

class VideoInfoListener(
    private val fragment: VideoFragment,
    private val binding: FragmentVideoPreviewBinding
) :MediaPlayer.OnInfoListener{
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        with(fragment) {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.ivVideoPreview.visibility = View.GONE
            }
        }
        // Every info event is reported as handled, including ones other than rendering start.
        return true
    }
}
