/*
 * Handles unlock dialog clicks by type: 0 only closes, and 1 closes and then calls lockAd. Any
 * other value calls lockVip first and then closes. Null callbacks are skipped.
 */
package app.dialog

import android.view.View
import com.ju.wuba.video.browser.ui.dialog.UnlockAdDialog

class UnlockAdDialogClickListener(
    val dialog: UnlockAdDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                dialog.dismissAllowingStateLoss()
                dialog.lockAd?.invoke()
            }

            else -> {
                dialog.lockVip?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
