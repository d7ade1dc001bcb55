/*
 * Handles refusal in the permission explanation dialog. It turns capture off in settings, closes
 * the dialog and shows a short toast.
 */
package app.intrusion

import android.widget.Toast
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDesDialog
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import app.media.IntrusionSettings

class DenyCaptureAction(
    private val dialog: BasePermissionDesDialog,
    private val fragment: IntrusionCaptureFragment
) : Function0<Unit> {
    override fun invoke() {
        deny()
    }

    private fun deny() {
        IntrusionSettings.putIntrusionEnable(false)
        // Closing this way still works after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
        Toast.makeText(fragment.context, "未申请拍照权限", Toast.LENGTH_SHORT).show()
    }
}
