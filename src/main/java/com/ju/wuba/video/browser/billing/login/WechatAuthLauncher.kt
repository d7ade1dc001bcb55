/*
 * Sends a WeChat user-info SendAuth request after initializing WechatLoginHelper. A RunGuard makes
 * auth return at once while a request is marked running. This code releases that mark only when
 * sending fails, so after a successful send it stays marked until finishAuthRequest is called.
 */
package com.ju.wuba.video.browser.billing.login

import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.tencent.mm.opensdk.modelmsg.SendAuth

object WechatAuthLauncher {

    private val guard = RunGuard()

    fun auth() {
        if (!guard.tryStart()) {
            return
        }

        // Any exception, such as a null application context, is treated as not sent.
        val requestStarted = runCatching {
            val context = PrivacyPlayerApplication.context!!
            WechatLoginHelper.init(
                context = context,
                wxAppId = "YOUR_WECHAT_APP_ID",
            )

            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "photoeditor_wechat_login"
            }

            WechatLoginHelper.getWXAPI()?.sendReq(req) == true
        }.getOrDefault(false)

        // Release the guard when the request could not be sent.
        if (!requestStarted) {
            finishAuthRequest()
        }
    }

    fun finishAuthRequest() {
        guard.finish()
    }
}
