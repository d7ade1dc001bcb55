/*
 * Handles a failed or cancelled WeChat payment: it reports the failure event, closes the current
 * dialog and logs it, then clears the stored order number and shows the retain subscription
 * dialog.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import billing.clearOrderNo
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import kotlinx.coroutines.launch

internal class PrivacyVideoPayFailAction(private val fragment: PrivacyVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.subscriptionFailEvent("微信支付取消或失败", "")
        fragment.dismissDialog()
        Logger2.debug("LOG_PAY", "微信支付失败")
        // The order number is cleared before the retain dialog is shown, and both steps stop if
        // the fragment's lifecycle ends first.
        fragment.lifecycleScope.launch {
            clearOrderNo()
            fragment.showRetainSubDialog(true)
        }
    }
}
