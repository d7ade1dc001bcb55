/*
 * Gson request body carrying the WeChat authorization code sent to the login endpoint.
 */
package com.ju.wuba.video.browser.billing.login

import com.google.gson.annotations.SerializedName

data class PayBackWechatLoginRequest(
    @SerializedName("code")
    val code: String,
)
