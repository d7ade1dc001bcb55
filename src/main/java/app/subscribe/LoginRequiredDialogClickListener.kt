/*
 * Click listener shared by the buttons of the login-required dialog; each button's behaviour is
 * picked by the clickAction code it was built with.
 */
package app.subscribe

import android.view.View
import com.ju.wuba.video.browser.subscribe.SubscriptionLoginRequiredDialog

class LoginRequiredDialogClickListener(
    private val dialog: SubscriptionLoginRequiredDialog,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            //0：仅关闭弹窗，其他：关闭后去登录
            0 -> dialog.dismissAllowingStateLoss()
            else -> {
                // Dismissing first means the dialog is already closing before the login flow
                // starts; if onLogin is null, the click only closes the dialog.
                dialog.dismissAllowingStateLoss()
                dialog.onLogin?.invoke()
            }
        }
    }
}
