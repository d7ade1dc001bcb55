/*
 * Serves the detail list as both ad-removal and item-click listener. On ad removal, the
 * interceptor records the slot and the ad is dropped from the adapter. On click, the list position
 * is mapped back to an item index and the player opens at that index.
 */
package playlist.actions

import android.view.View
import feedad.AdRemoveListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.playlist.PlayListDetailActivity
import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.playlist.data.PlayMedia

class DetailAdListener(private val activity: PlayListDetailActivity) :
    AdRemoveListener, BaseQuickAdapter.OnItemClickListener<PlayMedia> {

    override fun onAdRemove(position: Int, adData: Any) {
        activity.adPlaceInterceptor?.record(position)
        activity.adAdapter?.removeAd(position)
    }

    override fun onClick(adapter: BaseQuickAdapter<PlayMedia, *>, view: View, position: Int) {
        // When there is no ad adapter, or it yields null, the clicked position is used as the item
        // index unchanged.
        val target = activity.adAdapter?.getOriginalPosition(position) ?: position
        val intent = PlayListPlayerActivity.newIntent(activity,activity.playListId.value.toString(), target)
        activity.startActivity(intent)
    }
}
