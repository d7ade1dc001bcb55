/*
 * Function object for the subscription screen whose invocation opens the VIP agreement in the
 * in-app web activity with a localized title.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class SubscribeActivityAgreementOpener(
    val activity: SubscribeActivity,
) : () -> Unit {

    override fun invoke() {
        openVipAgreement()
    }

    private fun openVipAgreement() {
        // The link comes from LegalLinks and the title from string resources, so both follow
        // config and locale.
        activity.startActivity(
            NormalWebActivity.newIntent(
                activity,
                LegalLinks.INSTANCE.getAGREEMENT_VIP(),
                activity.getString(R.string.str_tint_vipagreement),
            ),
        )
    }
}
