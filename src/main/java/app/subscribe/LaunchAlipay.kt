/*
 * Runs an Alipay payment for the order string and reports the detailed result to the debug
 * activity's view model. It then shows a toast with the returned status.
 */
package app.subscribe

import app.subscribe2.AlipayPay
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity

internal suspend fun launchAlipay(orderInfo: String, activity: SubscriptionDebugActivity) {
    val payResult = AlipayPay.payDetailed(orderInfo, activity)
    activity.viewModel.onAlipayPayFinished(payResult)
    if (payResult.isSuccessOrWaiting) {
        // A blank status falls back to a label for its outcome.
        val status = payResult.resultStatus.ifBlank { "success/wait" }
        activity.toast("Alipay returned $status")
    } else {
        val status = payResult.resultStatus.ifBlank { "failure" }
        activity.toast("Alipay returned $status")
    }
}
