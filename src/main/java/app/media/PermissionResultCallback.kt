/*
 * Adapts both a permission request callback and an activity result callback to a pair of optional
 * accepted and rejected actions, so one object can serve either kind of request.
 */
package app.media

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.hjq.permissions.OnPermissionCallback

class PermissionResultCallback(
    private val onAccepted: (() -> Unit)?,
    private val onRejected: (() -> Unit)?,
    private val kind: Int = 0,
) : OnPermissionCallback, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Only RESULT_OK counts as accepted; cancel or any other code runs onRejected, and
                // kind 0 and other kinds take the same path.
                if (result.resultCode == Activity.RESULT_OK) {
                    onAccepted?.invoke()
                } else {
                    onRejected?.invoke()
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    onAccepted?.invoke()
                } else {
                    onRejected?.invoke()
                }
            }
        }
    }

    override fun onGranted(permissions: MutableList<String?>,allGranted: Boolean) {
        when (kind) {
            0 -> {
                // onAccepted runs only when every requested permission was granted; a partial
                // grant runs onRejected. Either action may be null, and then nothing happens.
                if (allGranted) {
                    onAccepted?.invoke()
                } else {
                    onRejected?.invoke()
                }
            }
            else -> {
                if (allGranted) {
                    onAccepted?.invoke()
                } else {
                    onRejected?.invoke()
                }
            }
        }
    }
}
