/*
 * Action that asks the detail activity's view model to delete the single PlayMedia it was built
 * with.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListDetailActivity
import com.ju.wuba.video.browser.playlist.data.PlayMedia

class DeleteVideoAction(private val activity: PlayListDetailActivity, private val item: PlayMedia) :
    Function0<Unit> {
    override fun invoke() {
        activity.viewModel.deleteVideo(item)

    }

}
