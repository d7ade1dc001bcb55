/*
 * Connects a wallpaper category list's adapter callbacks to its CategoryFragment. When an ad is
 * removed, its position is recorded with the fragment's ad place interceptor and the ad is dropped
 * from the feed ad adapter. When an item is clicked, WallpaperDetailActivity opens for that
 * wallpaper.
 */
package app.wallpaper.ui

import android.view.View
import feedad.AdRemoveListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.wallpaper.CategoryFragment
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData

class CategoryItemListener(private val fragment: CategoryFragment) : AdRemoveListener, OnItemClickListener {

    override fun onAdRemove(position: Int, item: Any) {
        with(fragment) {
            adPlaceInterceptor?.record(position)
            feedAdAdapter?.removeAd(position)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            // The clicked position goes through feedAdAdapter.getOriginalPosition before the
            // adapter item is read, so the lookup uses the translated index.
            val wallpaperData = feedAdAdapter?.let {
                adapter.getItemOrNull(it.getOriginalPosition(position))
            } as WallpaperResourceData
            // The detail screen gets the raw clicked position, not the translated one, along with
            // the fragment's category id and name.
            startActivity(WallpaperDetailActivity.newIntent(
                requireContext(), 
                position, 
                categoryId, 
                categoryName, 
                wallpaperData.wallpaperId
            ))
        }
    }
}
