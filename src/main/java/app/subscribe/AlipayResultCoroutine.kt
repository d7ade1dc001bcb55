/*
 * Hides the pay loading view, runs the Alipay payment for the event's order and hands the detailed
 * result to the view model.
 */
package app.subscribe

import app.subscribe2.AlipayPay
import app.subscription.SubscriptionEvent
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

suspend fun alipayResultCoroutine(
    activity: SubscribeNormalActivity,
    result: SubscriptionEvent
) {
    activity.dismissPayLoading()
    // Precondition: result must be LaunchAlipay, otherwise this cast throws ClassCastException.
    val launchEvent = result as SubscriptionEvent.LaunchAlipay
    val detailedResult = AlipayPay.payDetailed(launchEvent.orderInfo, activity)
    activity.viewModel.onAlipayPayFinished(detailedResult)
}
