/*
 * Observer of the player activity's playlist data. It drops null entries, sorts by addDate newest
 * first, stores the sorted list on the activity and updates the title for startIndex. It then
 * prepares the player view with each path parsed as a Uri, passing startIndex and 0.
 */
package playlist.actions

import android.net.Uri
import androidx.lifecycle.Observer
import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import kotlin.comparisons.compareValues

class PlaylistLoadCallback(private val activity: PlayListPlayerActivity) :
    Observer<List<PlayMedia?>?> {

    override fun onChanged(value: List<PlayMedia?>?) {
        // A null list is treated as empty.
        val list = value.orEmpty().filterNotNull()
        val mediaList = list.sortedWith(AddDateComparator())
        activity.mediaItems = mediaList
        activity.updateCurrentTitle(activity.startIndex)
        activity.binding?.playerView?.preparePlaylist(mediaList.map { Uri.parse(it.path) }, activity.startIndex, 0)
    }

    internal class AddDateComparator : Comparator<PlayMedia> {
        override fun compare(p1: PlayMedia, p2: PlayMedia): Int {
            // The arguments are swapped so that larger addDate values come first. For example,
            // addDate 5 sorts before addDate 3.
            return compareValues(p2.addDate, p1.addDate)
        }

    }

}
