/*
 * Handles clicks for BasePermissionDialog: kind 0 dismisses, and any other kind dismisses first
 * and then runs onConfirm, so the callback starts only after dismiss has been called.
 */
package app.dialog.listener

import android.view.View
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDialog

class PermissionDialogClickListener(
        private val dialog: BasePermissionDialog,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> //cancel
            {
                dialog.dismiss()
            }
            else -> //confirm
            {
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
        }
    }

}
