/*
 * Handles trial dialog clicks by type: 0 and 1 both only close the dialog. Any other value calls
 * onCompleteTurial, when it is set, before closing with state loss allowed.
 */
package app.dialog

import android.view.View
import com.ju.wuba.video.browser.ui.dialog.PlayerTurialDialog

class PlayerTrialDialogClickListener(
    val dialog: PlayerTurialDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                dialog.onCompleteTurial?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
