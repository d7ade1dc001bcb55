/*
 * A no-argument callable that, when run, hands its stored payload to the activity's
 * confirm-purchase-and-pay step.
 */
package com.ju.wuba.video.browser.subscribe

class PurchaseAndPayAction(
    private val activity: SubscribeSecondActivity,
    private val payload: String
) : () -> Unit {
    override fun invoke() {
        activity.confirmPurchaseAndPay(payload)
    }
}
