/*
 * Activity that only passes WeChat intents to the SDK and then closes: handle feeds the intent to
 * the API, whose callbacks onReq and onResp each end with finish. Authorization results go to the
 * debug dispatcher first and, when it declines them, to the PayBack code exchange in the process
 * scope.
 */
package com.ju.wuba.video.browser.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.error.WeChatLoginException
import billing.BillingWrapper
import billing.debug.WechatResultDispatcher
import com.ju.wuba.video.browser.billing.login.PayBackWechatAuthRepository
import com.ju.wuba.video.browser.billing.login.WechatAuthLauncher
import com.ju.wuba.video.browser.billing.login.WechatLoginHelper
import com.ju.wuba.video.browser.billing.login.WechatPayHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * WeChat's answers to the app (the SDK delivers them to this activity): a login authorization
 * code goes to the PayBack server and then into the stored login (BillingWrapper.bindWechatFlow,
 * whose states LoginHelper.wxLoginState publishes), unless the subscription debug console waits for
 * it (WechatResultDispatcher); a payment result goes to WechatPayHelper.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent when the activity is reused.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // With no API, or with an intent the SDK rejects, no callback will come, so the activity
        // closes here.
        val handled = WechatLoginHelper.getWXAPI()?.handleIntent(intent, this) ?: false
        if (!handled) finish()
    }

    override fun onReq(req: BaseReq?) {
        // Requests from WeChat are not handled; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            is SendAuth.Resp -> onAuth(resp)
            is PayResp -> WechatPayHelper.handleResponse(resp)
        }
        // Runs for every response type, including those that neither branch matches.
        finish()
    }

    private fun onAuth(resp: SendAuth.Resp) {
        WechatAuthLauncher.finishAuthRequest()
        val code = resp.code
        val failure = "微信授权失败 ${resp.errCode} ${resp.errStr}"
        // a login the debug console started (WechatResultDispatcher pending) takes the answer first
        val toDebugConsole = when {
            // Success needs ERR_OK and a non-blank code; cancel and denial share one path; every
            // other case is a failure that carries the error code and message.
            resp.errCode == BaseResp.ErrCode.ERR_OK && !code.isNullOrBlank() -> WechatResultDispatcher.dispatchSuccess(code, null)
            resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL || resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED -> WechatResultDispatcher.dispatchCancelled()
            else -> WechatResultDispatcher.dispatchFailure(failure)
        }
        // A true result from the dispatcher means it consumed the outcome, so the normal login is
        // skipped.
        if (toDebugConsole) return
        // Cancel and denial also land here and are reported as a WeChatLoginException with the
        // error code and text.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || code.isNullOrBlank()) {
            BillingWrapper.bindWechatFailed(WeChatLoginException(failure))
            return
        }
        // The activity finishes at once, so the login runs in the process scope.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            runCatching { PayBackWechatAuthRepository.loginWithWechatCode(code) }
                .onSuccess { BillingWrapper.bindWechatFlow(it).collect() }
                .onFailure { BillingWrapper.bindWechatFailed(it) }
        }
    }
}
