/*
 * Behaves the same as SecondPageAgreementLink: invoking it opens the VIP agreement URL in
 * NormalWebActivity with the same title and the same true flag.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class SecondPageAgreementLinkAlt(private val activity: SubscribeSecondActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(NormalWebActivity.newIntent(activity, LegalLinks.INSTANCE.getAGREEMENT_VIP(), activity.getString(R.string.vip_payment_agreement), true))
    }
}
