/*
 * Closes the permission explanation dialog, then shows a "download failed" toast on the wallpaper
 * detail activity.
 */
package app.wallpaper.ui

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

class DownloadFailedAction(private val serviceFragment: PermissionDesDialog,private val wallpaperDetailActivity: WallpaperDetailActivity): () -> Unit {
    override fun invoke() {
        serviceFragment.dismissAllowingStateLoss()
        wallpaperDetailActivity.toast("下载失败")
    }
}
