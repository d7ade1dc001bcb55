/*
 * Handles the retain dialog's two buttons, chosen by the action code given at construction.
 */
package app.subscribe

import android.view.View
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.subscribe.RetainSubscribeDialog

class RetainDialogClickHandler(private val dialog: RetainSubscribeDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Action 0 logs retain_click, adding sub_entrance only when the dialog has an
            // entrance, then hands the retain offer to the subscribe callback.
            0 -> {
                ThinkingTracker.uploadEvent("retain_click", hashMapOf<String, Any>().apply {
                    dialog.entrance?.apply {
                        put("sub_entrance", this)
                    }
                })
                dialog.clickSub?.invoke(dialog.retainOffer)
            }
            else -> {
                dialog.onDismiss?.invoke()
                dialog.dismiss()
            }
        }
    }
}
