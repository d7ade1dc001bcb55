/*
 * Opens the in-app web page for the VIP agreement when invoked, with the agreement link from
 * LegalLinks and a localized title; as a function object it can be handed over as a plain
 * callback.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class AgreementWebLauncher(
    private val activity: SubscribeNormalActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            NormalWebActivity.newIntent(
                activity,
                LegalLinks.INSTANCE.getAGREEMENT_VIP(),
                activity.getString(R.string.subscribe_h5_title_user_agreement),
                true
            )
        )
    }
}
