/*
 * No-argument callback that closes the permission description dialog, allowing state loss, then
 * shows a fixed toast on the detail activity.
 */
package app.hotvideo

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.hv.VideoDetailActivity

class PermissionDeniedAction(
    private val dialog: PermissionDesDialog,
    private val activity: VideoDetailActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        toast(activity, "授权失败，请进入系统设置中允许权限")
    }

}
