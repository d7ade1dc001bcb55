/*
 * Handles clicks on the clipboard reminder dialog's buttons: both choices dismiss the dialog, and
 * confirming also passes its clipboard URL to the optional confirm callback.
 */
package app.extract.dialog

import android.view.View
import com.ju.wuba.video.browser.extract.dialog.ClipBoardRemindDialog

class ClipBoardRemindDialogClickListener(
    private val dialog: ClipBoardRemindDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 cancels; any other value confirms.
        when (action) {
            0 -> {
                // 取消按钮点击
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // 确定按钮点击
                dialog.dismissAllowingStateLoss()
                dialog.onConfirm?.invoke(dialog.mClipBoardUrl)
            }
        }
    }
}
