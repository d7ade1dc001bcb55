/*
 * Function object for the normal subscription screen whose invocation opens the VIP agreement page
 * in the in-app web activity with a localized title.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class SubscribeNormalAgreementAction(
    val activity: SubscribeNormalActivity,
) : () -> Unit {

    override fun invoke() {
        openVipAgreement()
    }

    private fun openVipAgreement() {
        // Link and title come from LegalLinks and string resources rather than being fixed here.
        activity.startActivity(
            NormalWebActivity.newIntent(
                activity,
                LegalLinks.INSTANCE.getAGREEMENT_VIP(),
                activity.getString(R.string.str_tint_vipagreement),
            ),
        )
    }
}
