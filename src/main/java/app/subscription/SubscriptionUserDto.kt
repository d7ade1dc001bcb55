/*
 * User data mapped by Gson under matching JSON keys; the VIP expiry time and openid are optional
 * and default to null when built in Kotlin.
 */
package app.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionUserDto(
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
    val wxOpenid: String? = null
)
