/*
 * No-argument callback that dismisses the permission description dialog, allowing state loss, then
 * shows a fixed toast on the detail activity.
 */
package app.hotvideo

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.hv.VideoDetailActivity

class WallpaperFailedAction(
    private val dialog: PermissionDesDialog,
    private val activity: VideoDetailActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        toast(activity, "设置失败")
    }

}
