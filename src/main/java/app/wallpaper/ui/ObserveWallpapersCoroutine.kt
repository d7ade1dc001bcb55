/*
 * Collects the wallpaper list flow for the fragment's categoryId. Upstream work runs on IO and
 * each emission is handled on Main, where a non-null list is converted, sent to the adapter as a
 * diff and followed by a delayed action on the list view.
 */
package app.wallpaper.ui

import app.feedback.input.ActionRunnable
import com.ju.wuba.video.browser.wallpaper.CategoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ObserveWallpapersCoroutine(private val fragment: CategoryFragment) {

    suspend fun observeWallpapers() {
        with(fragment) {
            viewModel.getWallpaperListByCategoryId(categoryId)
                .flowOn(Dispatchers.IO)
                .collect { wallpapers ->
                    withContext(Dispatchers.Main) {
                        if (wallpapers != null) {
                            val dataList = getWallpaperDataList(wallpapers!!)
                            // Cached span sizes are cleared before the new list reaches the
                            // adapter, so sizes stored for the previous list are dropped.
                            spanSizeCache.clear()
                            mWallpaperAdapter.setDiffNewData(dataList.toMutableList())
                            // After 300 ms an ActionRunnable with code 9 is posted to the list
                            // view. Nothing is posted when binding or the view is null.
                            binding?.rvWallpaperList?.postDelayed(
                                ActionRunnable(this@with, 9), 
                                300L
                            )
                        }
                    }
                }
        }
    }
}
