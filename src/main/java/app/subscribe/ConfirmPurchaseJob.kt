package app.subscribe

import datastore.isConfirmSubIapAgreement
import datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

suspend fun SubscribeNormalActivity.confirmPurchaseJob() {
    // Agreement is saved before purchasing so it is recorded even if the purchase fails.
    save(isConfirmSubIapAgreement(), true)
    viewModel.purchaseSelected()
}
