/*
 * Handles a cancelled or failed payment by recording a fail event and closing the dialog. It then
 * clears the stored order number in the lifecycle scope before reopening the retain-subscription
 * dialog.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import billing.clearOrderNo
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import kotlinx.coroutines.launch

class PayCancelObserver(
    private val fragment: PrivacyPicFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.subscriptionFailEvent("微信支付取消或失败", "")
        fragment.dismissDialog()
        Logger2.debug("LOG_PAY", "微信支付失败")
        fragment.lifecycleScope.launch {
            clearOrderNo()
            fragment.showRetainSubDialog(true)
        }
    }
}
