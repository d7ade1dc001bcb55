/*
 * Collects the wallpaper list for a category and puts each non-null result into the fragment's
 * adapter as a diffed update.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal suspend fun WallpaperCommandCoroutine(me: MainFragment, wallpaperData: WallpaperResult?) {
    val vm = me.wallpaperViewModel
    // A null wallpaperData or categoryId queries category 0, and flowOn moves upstream work to IO.
    vm.getWallpaperListByCategoryId(wallpaperData?.categoryId ?: 0L)
        .flowOn(Dispatchers.IO)
        .collect {
            // The adapter is updated on Main, and null items are skipped.
            withContext(Dispatchers.Main) {
                if (it != null) {
                    val list = me.getWallpaperCommandList(it)
                    me.mAdapter.setDiffNewData(list.toMutableList())
                }
            }
        }
}
