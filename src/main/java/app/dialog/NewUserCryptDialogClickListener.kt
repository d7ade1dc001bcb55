/*
 * Handles new-user encrypt dialog clicks by type: 0 only closes. Any other value reports the
 * new_pop_cilck event, calls clickEncrypt if it is set, and then closes with state loss allowed.
 */
package app.dialog

import android.view.View
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.ui.dialog.NewUserCryptDialog

class NewUserCryptDialogClickListener(
    val dialog: NewUserCryptDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                ThinkingTracker.uploadEvent("new_pop_cilck")
                dialog.clickEncrypt?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
