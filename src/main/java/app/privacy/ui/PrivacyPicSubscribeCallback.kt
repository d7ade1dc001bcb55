/*
 * Receives login results as a function object and closes the fragment's dialog, either after a
 * successful payment or at once.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment
import app.billing.DataStatus
import app.billing.LoginInfo
import app.billing.LoginManager

/**
 * 图集页登录结果回调：登录成功且由订阅点击触发时继续支付，否则关闭弹窗
 */
class PrivacyPicSubscribeCallback(
    private val fragment: PrivacyPicFragment
) : (DataStatus<LoginInfo>) -> Unit {

    override fun invoke(loginInfo: DataStatus<LoginInfo>) {
        // Payment starts only when login succeeded, LoginManager.isRealLogIn holds, and the
        // fragment's isSubClick flag is set.
        if (loginInfo.isSuccess && LoginManager.isRealLogIn && fragment.isSubClick) {
            fragment.subModel.pay(fragment.requireActivity(), onPaySuccessCallback = {
                fragment.dismissDialog()
            })
        } else {
            fragment.dismissDialog()
        }
    }
}
