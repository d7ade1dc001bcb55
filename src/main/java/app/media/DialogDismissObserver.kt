/*
 * Dismisses a shared dialog when the observed lifecycle owner is destroyed, choosing by kind which
 * holder's dialog to close and then clearing that holder's field.
 */
package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.datastore.StoragePermissions

class DialogDismissObserver(
    private val kind: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    DialogHolder.dialog?.dismiss()
                    // Clearing the field after dismissing leaves the holder without a dialog from
                    // the destroyed owner; other events leave it untouched.
                    DialogHolder.dialog = null
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_DESTROY) {

                    StoragePermissions.dialog?.dismiss()
                    StoragePermissions.dialog = null
                }
            }
        }
    }
}
