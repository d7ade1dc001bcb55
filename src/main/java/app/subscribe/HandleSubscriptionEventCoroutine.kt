/*
 * Hides the payment loading indicator, runs the Alipay SDK with the event's order info and passes
 * the detailed result to the view model.
 */
package app.subscribe

import app.subscribe2.AlipayPay
import app.subscription.SubscriptionEvent
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity

suspend fun handleSubscriptionEvent(activity: SubscribeSecondActivity, event: SubscriptionEvent) {
    // 隐藏loading
    activity.dismissPayLoading()
    // The event must be LaunchAlipay; any other SubscriptionEvent makes this cast throw
    // ClassCastException.
    val sdkResult = AlipayPay.payDetailed((event as SubscriptionEvent.LaunchAlipay).orderInfo, activity)
    activity.viewModel.onAlipayPayFinished(sdkResult)
}
