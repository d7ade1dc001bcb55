/*
 * Closes the permission explanation dialog, then shows a toast saying authorization failed and
 * asking the user to allow the permission in system settings.
 */
package app.wallpaper.ui

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

class AuthorizationFailedAction(private val serviceFragment: PermissionDesDialog,private val wallpaperDetailActivity: WallpaperDetailActivity): () -> Unit {
    override fun invoke() {
        // State loss is allowed so the dismissal does not throw after the activity has saved its
        // state.
        serviceFragment.dismissAllowingStateLoss()
        wallpaperDetailActivity.toast("授权失败，请进入系统设置中允许权限")
    }
}
