/*
 * Passes the outcome of a WeChat login to the view model; results that are neither a success nor
 * an error are ignored.
 */
package app.subscribe

import app.billing.DataStatus
import app.billing.LoginInfo
import app.billing.LoginManager
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

class WechatLoginResultHandler(
    private val activity: SubscribeNormalActivity
) : (DataStatus<LoginInfo>) -> Unit {
    override fun invoke(it: DataStatus<LoginInfo>) {
        // Success counts only if LoginManager also reports a real login; a success without one
        // triggers neither callback.
        if (it.isSuccess && LoginManager.isRealLogIn()) {
            activity.viewModel.onWechatLoginSuccess()
        } else if (it.isError) {
            // The message may be null when the error has no exception.
            activity.viewModel.onWechatLoginFailed(it.exception?.message)
        }
    }
}
