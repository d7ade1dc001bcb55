/*
 * Handles clicks for DeleteDialog: kind 0 cancels by dismissing, and any other kind calls
 * onDelete, if set, before dismissing while allowing state loss.
 */
package app.dialog.listener

import android.view.View
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog

class DeleteDialogClickListener(private val dialog: DeleteDialog, private val kind: Int) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (kind) {
            0 -> //cancel
            {
                dialog.dismissAllowingStateLoss()
            }
            else -> //delete
            {
                dialog.onDelete?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
