/*
 * Invoked as a no-argument callback, this opens the web page activity on the VIP agreement link,
 * titled with the VIP agreement string from the subscription activity's resources.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

/**
 * 订阅用户协议
 */
class OpenVipAgreementAction(
    private val activity: SubscribeNewActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            NormalWebActivity.newIntent(
                activity,
                LegalLinks.INSTANCE.getAGREEMENT_VIP(),
                activity.getString(R.string.WBVideo_vip_agreement)
            )
        )
    }
}
