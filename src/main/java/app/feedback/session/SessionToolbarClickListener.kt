package app.feedback.session

import android.view.View
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import com.ju.wuba.video.browser.ui.dialog.PermissionDialog

internal class SessionToolbarClickListener(
    private val activity: FeedbackSessionActivity,
    private val kind: Int,
) : View.OnClickListener {

    companion object {
        /**
         * Only this value is named. Every other int value takes the image path.
         */
        const val KIND_BACK = 0
    }

    override fun onClick(v: View) {
        when (kind) {
            KIND_BACK -> activity.finishAfterTransition()
            else -> {
                if (!XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    val dialog = PermissionDialog.newInstance()
                    dialog.onConfirm = LaunchImagePicker(activity)
                    dialog.show(activity.supportFragmentManager, "PermissionDialog")
                } else {
                    activity.imagePickerLauncher.launch("image/*")
                }
            }
        }
    }
}
