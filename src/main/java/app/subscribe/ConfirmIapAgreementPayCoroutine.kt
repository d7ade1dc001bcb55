/*
 * Saves that the in-app purchase agreement was accepted, then starts payment through the
 * activity's view model.
 */
package app.subscribe

import app.datastore.isConfirmSubIapAgreement
import app.datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity

suspend fun confirmIapAgreementAndPay(activity: SubscribeNewActivity) {
    activity.save(isConfirmSubIapAgreement, true)
    activity.viewModel.pay(activity)
}
