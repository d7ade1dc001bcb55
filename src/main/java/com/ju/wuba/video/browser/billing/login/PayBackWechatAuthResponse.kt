package com.ju.wuba.video.browser.billing.login

import com.google.gson.annotations.SerializedName

/**
 * Gson login reply holding the access token and the user record that toLoginInfo maps.
 */
data class PayBackWechatAuthResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("user")
    val user: PayBackWechatUserDto,
)
