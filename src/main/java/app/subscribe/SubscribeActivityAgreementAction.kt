/*
 * A no-argument function object that, when invoked, opens the VIP agreement page in the in-app web
 * activity, titled with the VIP agreement string.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class SubscribeActivityAgreementAction(
    val activity: SubscribeActivity,
) : () -> Unit {

    override fun invoke() {
        openVipAgreement()
    }

    private fun openVipAgreement() {
        // The intent carries the agreement link held by LegalLinks and the localized page title.
        activity.startActivity(
            NormalWebActivity.newIntent(
                activity,
                LegalLinks.INSTANCE.getAGREEMENT_VIP(),
                activity.getString(R.string.str_tint_vipagreement),
            ),
        )
    }
}
