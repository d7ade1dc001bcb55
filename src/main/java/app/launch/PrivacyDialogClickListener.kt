/*
 * Handles clicks in the privacy agreement dialog. Type 0 dismisses it and calls onRefuse. Any
 * other type records new_privacy_agree_click, dismisses it and calls onAgree.
 */
package app.launch

import android.view.View
import app.analytics.PRIVACY_ACTION
import com.ju.wuba.video.browser.open.PrivacyArgeeDialog

/**
 * 隐私协议弹框点击事件监听
 */
class PrivacyDialogClickListener(
    private val dialog: PrivacyArgeeDialog,
    private val type: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The dialog is dismissed before the callback is invoked, in both branches.
                dialog.dismissAllowingStateLoss()
                dialog.onRefuse?.invoke()
            }

            else -> {
                PRIVACY_ACTION.put("new_privacy_agree_click", emptyMap())
                dialog.dismissAllowingStateLoss()
                dialog.onAgree?.invoke()
            }
        }
    }
}
