/*
 * Connects a WeChat Pay request to its later, asynchronous response. pay checks that the API
 * exists and WeChat is installed, stores the caller's callback in pendingCallback, then sends the
 * request. handleResponse takes that stored callback once and sends the result to it. Because the
 * callback is held between the two calls, handleResponse must come after pay, and calling pay
 * again before a response replaces the earlier callback. Every response is also emitted on
 * payResultFlow, whether or not a callback is waiting.
 */
package com.ju.wuba.video.browser.billing.login

import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 微信支付辅助类
 *
 * 封装微信支付的核心流程：调用微信 SDK 发起支付请求、等待支付结果回调。
 * 支付结果同时通过 payResultFlow 发出，调用方可订阅。
 */
object WechatPayHelper {

    /**
     * 微信支付结果回调接口
     */
    interface PayCallback {
        /** 支付成功，返回 extData */
        fun onSuccess(outTradeNo: String)
        /** 支付已取消 */
        fun onCancel()
        /** 支付失败 */
        fun onFailed(errCode: Int, errStr: String)
    }

    /**
     * 支付结果事件
     */
    data class PayResult(val isSuccess: Boolean, val errorCode: Int, val extData: String)

    /** 待处理的回调（收到响应后清空） */
    private var pendingCallback: PayCallback? = null

    /** 支付结果事件流（由 handleResponse 发射，调用方可订阅） */
    private val payResultEvents = MutableSharedFlow<PayResult>(extraBufferCapacity = 1)
    val payResultFlow = payResultEvents.asSharedFlow()

    /**
     * 发起微信支付
     */
    fun pay(iwxapi: IWXAPI?, req: PayReq, callback: PayCallback) {
        val api = iwxapi
        if (api == null) {
            callback.onFailed(-1, "微信 API 未初始化")
            return
        }
        if (!api.isWXAppInstalled) {
            callback.onFailed(-1, "未安装微信")
            return
        }
        // Stored before sendReq because the outcome arrives later through handleResponse, not from
        // this call.
        pendingCallback = callback
        val sent = api.sendReq(req)
        if (!sent) {
            // Cleared after reporting the failure so that any later response cannot reach this
            // callback a second time.
            pendingCallback?.onFailed(-1, "微信支付请求发起失败")
            pendingCallback = null
        }
    }

    /**
     * 处理微信支付响应
     */
    fun handleResponse(resp: PayResp) {
        val callback = pendingCallback
        // Cleared first so each stored callback receives at most one result.
        pendingCallback = null

        val success = resp.errCode == BaseResp.ErrCode.ERR_OK
        payResultEvents.tryEmit(PayResult(
            isSuccess = success,
            errorCode = resp.errCode,
            extData = resp.extData ?: ""
        ))

        when {
            callback == null -> {
                Log.w("WechatPayHelper", "WechatPayCallback is null, callback dropped.")
            }

            resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> {
                callback.onCancel()
            }

            resp.errCode == BaseResp.ErrCode.ERR_OK -> {
                // The caller receives resp.extData as outTradeNo, or an empty string when extData
                // is null.
                callback.onSuccess(resp.extData ?: "")
            }

            else -> {
                callback.onFailed(resp.errCode, resp.errStr ?: "支付失败")
            }
        }
    }
}
