/*
 * Loads the current category's wallpapers and opens the detail pages at the selected wallpaper.
 * The list flow runs upstream on the IO dispatcher while collection stays on the caller's
 * dispatcher. Each emission is appended to resourceList, and pageResourceList is rebuilt as the
 * sorted whole list before initView receives the selected position.
 */
package app.wallpaper.ui

import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun WallpaperDetailActivity.loadWallpaperList() {
    viewModel.getWallpaperListByCategoryId(mCategoryId)
        .flowOn(Dispatchers.IO)
        .collect {
            it?.wallpaperList?.let { bean ->
                resourceList.addAll(bean)
                pageResourceList.clear()
                pageResourceList.addAll(sortWallpaperBean(resourceList))
                // If mWallpaperId is not in the list, find returns null and indexOf(null) gives
                // -1, which is passed to initView.
                val index = pageResourceList.indexOf(pageResourceList.find {
                    it.wallpaperId == mWallpaperId
                })
                initView(index)
            }
        }
}

/** Loads the category's wallpapers into the detail pages (loadWallpaperList) in the activity's scope. */
class LoadWallpaperListCoroutine(private val activity: WallpaperDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadWallpaperList()
    }
}
