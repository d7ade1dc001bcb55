/*
 * Invoked as a no-argument callback, this opens the web page activity on the VIP agreement link
 * with the VIP agreement title.
 */
package app.subscribe

import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

/**
 * 用户协议点击
 */
class OpenUserAgreementAction(
    private val activity: SubscribeNewActivity
) : () -> Unit {
    /**
     * 打开用户协议页面
     */
    override fun invoke() {
        // The activity supplies both the launch context and the title string.
        activity.startActivity(
            NormalWebActivity.newIntent(
                activity,
                LegalLinks.INSTANCE.getAGREEMENT_VIP(),
                activity.getString(R.string.WBVideo_vip_agreement)
            )
        )
    }
}
