/*
 * Models wallpaper loading as idle before any result, a success that carries the wallpaper list,
 * or a failure that carries an error message.
 */
package app.wallpaper

import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult

sealed class WallpaperLoadState {
    object Idle : WallpaperLoadState()
    data class LoadSuccess(
        val wallpaperList: List<WallpaperResult>
    ) : WallpaperLoadState()

    data class LoadFail(
        val errorMsg: String
    ) : WallpaperLoadState()
}
