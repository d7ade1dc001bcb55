/*
 * Handles ads and clicks for the playlist fragment's list. When an ad is removed, the interceptor
 * records its position and the ad adapter then drops it. When a row is clicked, the position is
 * mapped to the underlying adapter index and the PlaylistWithVideos stored there is fetched. Its
 * playlist id then opens the detail activity.
 */
package playlist.actions

import android.view.View
import feedad.AdRemoveListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.playlist.PlayListDetailActivity
import com.ju.wuba.video.browser.playlist.PlayListFragment
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos

/**
 * 播放列表的广告移除与条目点击跳转
 */
class FragmentAdListener(private val fragment: PlayListFragment) : AdRemoveListener,
    BaseQuickAdapter.OnItemClickListener<PlaylistWithVideos> {

    override fun onAdRemove(position: Int, adData: Any) {
        fragment.adPlaceInterceptor?.record(position)
        fragment.adAdapter?.removeAd(position)
    }

    override fun onClick(adapter: BaseQuickAdapter<PlaylistWithVideos, *>, view: View, position: Int) {
        // Without an ad adapter the raw position is used to look up the item.
        val target = fragment.adAdapter?.getOriginalPosition(position) ?: position
        val item: PlaylistWithVideos? = fragment.adapter.value.getItem(target)
        // If the item or its playlist is null, toString on the null id produces the text "null",
        // and that is what is passed to newIntent.
        val intent =  PlayListDetailActivity.newIntent(fragment.requireContext(),item?.playlist?.id.toString())
        fragment.startActivity(intent)
    }


}
