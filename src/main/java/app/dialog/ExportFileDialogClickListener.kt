/*
 * Handles export dialog buttons by type: 0 dismisses and then calls onConfirm, and any other value
 * dismisses and calls onCancel. A null callback is skipped.
 */
package app.dialog

import android.view.View
import com.ju.wuba.video.browser.ui.dialog.ExportFileDialog

class ExportFileDialogClickListener(
    val dialog: ExportFileDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }

            else -> {
                dialog.dismiss()
                dialog.onCancel?.invoke()
            }
        }
    }
}
