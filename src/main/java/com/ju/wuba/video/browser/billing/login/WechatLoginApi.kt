/*
 * Retrofit interface: wechatLogin POSTs the request body, written by the configured converter, to
 * auth/wechat/login under the service's base URL, and suspends until the response is parsed.
 */
package com.ju.wuba.video.browser.billing.login

import retrofit2.http.Body
import retrofit2.http.POST

/** The PayBack server's WeChat login: the authorization code for an account and access token. */
interface WechatLoginApi {
    @POST("auth/wechat/login")
    suspend fun wechatLogin(@Body request: PayBackWechatLoginRequest): PayBackWechatAuthResponse
}
