/*
 * Runs when a WeChat payment fails or is cancelled: it reports the failure event, logs it, and
 * then clears the stored order number in a coroutine tied to the activity's lifecycle.
 */
package app.subscribe

import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import billing.clearOrderNo
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import kotlinx.coroutines.launch

class PayFailureHandler(private val activity: SubscribeNewActivity) : () -> Unit {
    override fun invoke() {
        activity.subscriptionFailEvent("微信支付取消或失败", "")
        Logger2.debug("LOG_PAY", "微信支付失败")
        activity.lifecycleScope.launch {
            clearOrderNo()
        }
    }
}
