/*
 * Routes a click on an image item to one of two nullable adapter callbacks, chosen only by the
 * item's position.
 */
package app.extract.ui

import android.view.View
import com.ju.wuba.video.browser.extract.adapter.ExtractMediaAdapter
import media.preview.MediaItem2

class ImageItemClickListener(
    private val adapter: ExtractMediaAdapter,
    private val item: MediaItem2.Image,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Position 0 goes to onItemClick and every other position to onMediaClick; if that
        // callback is unset, the click does nothing.
        when (position) {
            0 -> adapter.onItemClick?.invoke(item)
            else -> adapter.onMediaClick?.invoke(item)
        }
    }

}
