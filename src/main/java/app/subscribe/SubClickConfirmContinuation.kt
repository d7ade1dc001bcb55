/*
 * Gates the purchase for users who have not bought before behind a confirmation dialog; existing
 * buyers go straight to purchaseSelected on the view model.
 */
package app.subscribe

import com.ju.wuba.video.browser.billing.pay.dialog.ReconfirmSubscriptionDialog
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.u.isNotBuyUser

suspend fun SubClickConfirmContinuation(activity: SubscribeNormalActivity) {
    if (isNotBuyUser()) {
        ReconfirmSubscriptionDialog.newInstanceIapAgree().apply {
            setOnConfirm {
                // Payment starts only if the user confirms; closing the dialog any other way
                // leaves nothing started.
                activity.confirmPurchaseAndPay()
            }
        }.show(activity.supportFragmentManager, "ReconfirmSubscriptionDialog")
    } else {
        activity.viewModel.purchaseSelected()
    }
}
