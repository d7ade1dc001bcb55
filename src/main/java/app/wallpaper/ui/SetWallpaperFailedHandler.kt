/*
 * Callback, as a () -> Unit, for a failed wallpaper set: it dismisses the permission description
 * dialog, allowing state loss, then shows a short failure toast.
 */
package app.wallpaper.ui

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

class SetWallpaperFailedHandler(
    private val dialog: PermissionDesDialog,
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        // 弹出设置失败提示
        activity.toast("设置失败")
    }

}
