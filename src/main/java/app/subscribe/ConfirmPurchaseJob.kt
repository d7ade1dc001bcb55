/*
 * Saves true under the agreement-confirmation key, then starts purchase of the selected plan.
 */
package app.subscribe

import app.datastore.isConfirmSubIapAgreement
import app.datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

suspend fun SubscribeNormalActivity.confirmPurchaseJob() {
    save(isConfirmSubIapAgreement, true)
    viewModel.purchaseSelected()
}
