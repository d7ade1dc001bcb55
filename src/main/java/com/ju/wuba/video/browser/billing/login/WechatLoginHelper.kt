/*
 * Keeps one shared WeChat SDK handle and one pending login callback. init must run before login,
 * which throws otherwise; login stores the callback and sends a SendAuth request. handleResponse
 * later takes and clears that callback and reports success with the code, cancellation or failure.
 */
package com.ju.wuba.video.browser.billing.login

import android.content.Context
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatLoginHelper {

    private var api: IWXAPI? = null
    private var appId: String = ""
    private var callback: Callback? = null

    fun init(context: Context, wxAppId: String) {
        // Creates and registers a handle only on the first call or when the app id changes; a
        // repeated init with the same id does nothing.
        if (api == null || appId != wxAppId) {
            appId = wxAppId
            api = WXAPIFactory.createWXAPI(context.applicationContext, wxAppId, true)
            api?.registerApp(wxAppId)
        }
    }

    fun getWXAPI(): IWXAPI? = api

    fun isWechatInstalled(): Boolean = api?.isWXAppInstalled ?: false

    fun login(
        scope: String = "snsapi_userinfo",
        state: String = "wechat_login_state",
        callback: Callback
    ) {
        val currentApi = api
            ?: throw IllegalStateException("WechatLoginHelper 尚未进行 init 初始化")

        if (!isWechatInstalled()) {
            callback.onFailed(-1, "未安装微信")
            return
        }

        // A new login replaces any callback still waiting, so only the latest caller hears the
        // reply.
        this.callback = callback

        val req = SendAuth.Req().apply {
            this.scope = scope
            this.state = state
        }

        val sent = currentApi.sendReq(req)

        // A failed send reports at once and drops the callback, so a later reply finds none.
        if (!sent) {
            this.callback?.onFailed(-1, "微信授权登录请求发起失败")
            this.callback = null
        }
    }

    fun handleResponse(resp: SendAuth.Resp) {
        // Clearing before dispatch delivers each login result at most once; a second reply is
        // logged and dropped.
        val localCallback = callback
        callback = null

        if (localCallback == null) {
            Log.w("WechatLoginHelper", "WechatLoginCallback is null, callback dropped.")
            return
        }

        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val code = resp.code
                // ERR_OK without a usable code is still reported as a failure.
                if (code.isNullOrBlank()) {
                    localCallback.onFailed(resp.errCode, "微信返回的 code 为空")
                } else {
                    localCallback.onSuccess(code)
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL,
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                localCallback.onCancel()
            }

            else -> {
                localCallback.onFailed(resp.errCode, resp.errStr ?: "未知错误")
            }
        }
    }

    interface Callback {
        fun onSuccess(code: String)
        fun onCancel()
        fun onFailed(errCode: Int, errMsg: String)
    }
}
