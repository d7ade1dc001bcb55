/*
 * Records that the in-app purchase agreement was accepted before starting payment through the view
 * model.
 */
package app.subscribe

import app.datastore.isConfirmSubIapAgreement
import app.datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeActivity

suspend fun iapAgreementPayCoroutine(activity: SubscribeActivity) {
    save(activity, isConfirmSubIapAgreement, true)
    activity.viewModel.pay(activity)
}
