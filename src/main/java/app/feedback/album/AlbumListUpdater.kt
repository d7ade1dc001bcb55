package app.feedback.album

import com.ju.wuba.video.browser.feedback.data.MediaData
import com.ju.wuba.video.browser.feedback.ui.album.AlbumActivity

/**
 * Replaces the activity's media list with the given items and refreshes the adapter.
 */
class AlbumListUpdater(val activity: AlbumActivity) : (List<MediaData>) -> Unit {
    override fun invoke(it: List<MediaData>) {
        activity.run {
            // Clearing before adding makes this a full replacement, and the full-range notify is
            // needed because no changed positions are tracked.
            mediaList.clear()
            mediaList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }
}
