/*
 * Three outcomes of a WeChat login: a code with optional user info, a failure message, or
 * cancellation.
 */
package billing.debug

import app.billing.WechatUserInfoResponse

sealed class WechatLoginResult {
    data class Success(val code: String, val wechatUserInfo: WechatUserInfoResponse?) : WechatLoginResult()
    data class Failed(val message: String) : WechatLoginResult()
    object Cancelled : WechatLoginResult()
}
