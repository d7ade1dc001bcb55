/*
 * Saves the renewal agreement as accepted, then makes the same pay call as the in-app agreement
 * flow.
 */
package app.subscribe

import app.datastore.isConfirmSubRenewalAgreement
import app.datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity

suspend fun confirmRenewalAgreementAndPay(activity: SubscribeNewActivity) {
    activity.save(isConfirmSubRenewalAgreement, true)
    activity.viewModel.pay(activity)
}
