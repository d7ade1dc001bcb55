/*
 * Reacts to a login status result by starting payment only when the status succeeded, LoginManager
 * reports a real login and the fragment's isSubClick flag is set; otherwise it closes the dialog.
 */
package app.privacy.ui

import app.billing.DataStatus
import app.billing.LoginInfo
import app.billing.LoginManager
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import com.ju.wuba.video.browser.main.PrivacyVideoFragment

internal class SubscribeResultHandler(private val fragment: PrivacyVideoFragment)  : (DataStatus<LoginInfo>) -> Unit {
    override fun invoke(status: DataStatus<LoginInfo>) {
        val isVip = status.isSuccess
        if (isVip && LoginManager.isRealLogIn() && fragment.isSubClick) {
            // The dismiss callback hands dialog closing to the payment flow, so this branch does
            // not close it directly.
            fragment.subModel.pay(fragment.requireActivity(), dismiss = {
                fragment.dismissDialog()
            })
        } else {
            fragment.dismissDialog()
        }
    }

}
