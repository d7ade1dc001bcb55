/*
 * Saves the agreement as accepted, closes the retain dialog, then buys the offer with the given id
 * through the view model.
 */
package app.subscribe

import app.datastore.isConfirmSubIapAgreement
import app.datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity

suspend fun confirmPurchaseAndPay(activity: SubscribeSecondActivity, offerId: String) {
    activity.save(isConfirmSubIapAgreement, true)
    activity.dismissRetainDialog()
    activity.viewModel.purchaseRetainOffer(offerId)
}
