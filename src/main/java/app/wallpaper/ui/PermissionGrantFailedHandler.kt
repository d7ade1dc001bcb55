/*
 * Callback, as a () -> Unit, for a denied permission: it dismisses the description dialog,
 * allowing state loss, then shows a toast pointing the user to system settings.
 */
package app.wallpaper.ui

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

class PermissionGrantFailedHandler(
    private val dialog: PermissionDesDialog,
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        // 弹出授权失败提示
        activity.toast("授权失败，请进入系统设置中允许权限")
    }

}
