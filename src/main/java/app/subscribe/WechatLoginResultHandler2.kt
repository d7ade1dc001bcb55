/*
 * Passes a WeChat login result on to the view model. Success counts only when LoginManager also
 * reports a real login, and errors pass along the exception message, which may be null. Any other
 * status does nothing.
 */
package app.subscribe

import app.billing.DataStatus
import app.billing.LoginInfo
import app.billing.LoginManager
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity

class WechatLoginResultHandler2(private val activity: SubscribeSecondActivity) : (DataStatus<LoginInfo>) -> Unit {
    override fun invoke(loginInfo: DataStatus<LoginInfo>) {
        if (loginInfo.isSuccess && LoginManager.isRealLogIn) {
            activity.viewModel.onWechatLoginSuccess()
        } else if (loginInfo.isError) {
            activity.viewModel.onWechatLoginFailed(loginInfo.exception?.message)
        }
    }
}
