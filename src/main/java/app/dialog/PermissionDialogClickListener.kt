/*
 * Handles permission dialog clicks by type: 0 only dismisses, and any other value dismisses and
 * then calls onConfirm when it is set.
 */
package app.dialog

import android.view.View
import com.ju.wuba.video.browser.ui.dialog.PermissionDialog

class PermissionDialogClickListener(
    val dialog: PermissionDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
        }
    }
}
