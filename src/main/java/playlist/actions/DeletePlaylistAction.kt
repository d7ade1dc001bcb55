/*
 * Deletes a playlist through the fragment's view model when invoked. When videos is null, null is
 * passed on to deletePlaylist.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListFragment
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos

class DeletePlaylistAction(
    private val fragment: PlayListFragment,
    private val videos: PlaylistWithVideos?
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.deletePlaylist(videos?.playlist)
    }

}
