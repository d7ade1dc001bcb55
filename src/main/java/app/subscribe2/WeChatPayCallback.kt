/*
 * Clears the stored order number when a WeChat payment fails or is cancelled, and does nothing on
 * success.
 */
package app.subscribe2

import androidx.lifecycle.viewModelScope
import billing.clearOrderNo
import com.ju.wuba.video.browser.billing.login.WechatPayHelper
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import kotlinx.coroutines.launch

class WeChatPayCallback(private val viewModel: SubscribeViewModel) : WechatPayHelper.PayCallback {
    override fun onSuccess(extData: String) {
    }

    override fun onFailed(code: Int, message: String) {
        // The clear runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch { clearOrderNo() }
    }

    override fun onCancel() {
        viewModel.viewModelScope.launch { clearOrderNo() }
    }
}
