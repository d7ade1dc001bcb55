package app.wallpaper.ui

import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun WallpaperDetailActivity.loadWallpaperList() {
    viewModel.getWallpaperListByCategoryId(mCategoryId)
        .flowOn(Dispatchers.IO)
        .collect {
            // Each emission appends to wallpaperList, then rebuilds sortedWallpapers from the
            // whole list.
            it?.wallpaperList?.let { bean ->
                wallpaperList.addAll(bean)
                sortedWallpapers.clear()
                sortedWallpapers.addAll(sortWallpaperBean(wallpaperList))
                // If no item matches mWallpaperId, find returns null and index is -1.
                val index = sortedWallpapers.indexOf(sortedWallpapers.find {
                    it.wallpaperId == mWallpaperId
                })
                initView(index)
            }
        }
}
