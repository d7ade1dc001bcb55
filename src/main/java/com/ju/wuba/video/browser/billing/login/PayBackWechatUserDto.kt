/*
 * Gson model of the user inside the login reply; vipExpireTime and wxOpenid may be null, and
 * toLoginInfo falls back to id when wxOpenid is null or blank.
 */
package com.ju.wuba.video.browser.billing.login

import com.google.gson.annotations.SerializedName

data class PayBackWechatUserDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("avatarUrl")
    val avatarUrl: String,
    @SerializedName("isVip")
    val isVip: Boolean,
    @SerializedName("vipExpireTime")
    val vipExpireTime: Long? = null,
    @SerializedName("wxOpenid")
    val wxOpenid: String? = null,
)
