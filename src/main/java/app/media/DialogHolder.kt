/*
 * Runs the all-files storage request through XXPermissions and maps its granted and denied
 * callbacks onto three outcomes. The dialog field is shared state that this object itself never
 * writes.
 */
package app.media

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/** Asks for all-files storage access; DialogDismissObserver(0) clears [dialog] with its screen. */
object DialogHolder {

    var dialog: DialogFragment? = null

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE (on Android 10 and lower: reading and writing external
     * storage). onGranted runs when it is granted, onGoToSystemDenied when it is refused and can
     * only be allowed in the system settings, onDenied on any other refusal.
     */
    fun checkManageExternalPermission(
        context: Context,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onGoToSystemDenied: () -> Unit
    ) {
        // Takes any Context, so it can be called with a screen or with the activity that
        // StoragePermissions passes on.
        XXPermissions.with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant runs none of the callbacks here.
                    if (allGranted) onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // doNotAskAgain sends the denial to onGoToSystemDenied, otherwise to onDenied,
                    // one callback per report.
                    if (doNotAskAgain) onGoToSystemDenied() else onDenied()
                }
            })
    }
}
