/*
 * Adapts an optional Kotlin callback to Android's cancel listener; the dialog argument is not
 * passed on.
 */
package app.dialog

import android.content.DialogInterface

/**
 * Passes a dialog's cancel on to [onCancel]; a null callback makes cancelling do nothing more.
 */
class DialogOnCancelListener(
    private val onCancel: (() -> Unit)?
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
    }
}
