/*
 * Wraps the XXPermissions camera request in three optional callbacks, so a caller picks its
 * reactions without implementing the library's callback interface; a null callback means that
 * outcome does nothing.
 */
package app.intrusion

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

// Requests the camera permission; a partial grant is reported as denied.
fun checkCameraPermission(
    context: Context,
    onGranted: Function0<Unit>? = null,
    onDenied: Function0<Unit>? = null,
    onDeniedForever: Function0<Unit>? = null
) {
    XXPermissions.with(context)
        .permission(arrayListOf("android.permission.CAMERA"))
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    onGranted?.invoke()
                } else {
                    onDenied?.invoke()
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                super.onDenied(permissions, never)
                // The library's never flag alone selects onDeniedForever; any other denial shares
                // onDenied with partial grants, so callers cannot tell those cases apart.
                if (never) {
                    onDeniedForever?.invoke()
                } else {
                    onDenied?.invoke()
                }
            }
        })
}
