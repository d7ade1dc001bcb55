/*
 * Handles disclaimer dialog buttons by type: 0 only closes the dialog, and any other value closes
 * it and then calls onAgree. Closing allows state loss.
 */
package app.dialog

import android.view.View
import com.ju.wuba.video.browser.ui.dialog.DisclaimerDialog

class DisclaimerDialogClickListener(
    val dialog: DisclaimerDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                dialog.dismissAllowingStateLoss()
                dialog.onAgree?.invoke()
            }
        }
    }
}
