/*
 * Routes a click on a video item to a nullable adapter callback chosen by position.
 */
package app.extract.ui

import android.view.View
import com.ju.wuba.video.browser.extract.adapter.ExtractMediaAdapter
import media.preview.MediaItem2

class VideoItemClickListener(
    private val adapter: ExtractMediaAdapter,
    private val item: MediaItem2.Video,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Positions 0 and 1 both call onVideoClick and any other position calls onMediaClick, so
        // the first two slots share the same handling.
        when (position) {
            0 -> adapter.onVideoClick?.invoke(item)
            1 -> adapter.onVideoClick?.invoke(item)
            else -> adapter.onMediaClick?.invoke(item)
        }
    }

}
