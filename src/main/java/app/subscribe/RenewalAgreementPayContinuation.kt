/*
 * Records that the renewal agreement was accepted, then starts payment.
 */
package app.subscribe

import app.datastore.isConfirmSubRenewalAgreement
import app.datastore.save
import com.ju.wuba.video.browser.subscribe.SubscribeActivity

//续费订阅
suspend fun RenewalAgreementPayContinuation(activity: SubscribeActivity) {
    //用户同意续订协议后发起支付
    activity.save(isConfirmSubRenewalAgreement, true)
    // Payment starts only after the flag is saved, so it is already stored when pay runs.
    activity.viewModel.pay(activity)
}
