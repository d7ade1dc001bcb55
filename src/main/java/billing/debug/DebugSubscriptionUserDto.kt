/*
 * User record from the debug subscription backend, each property bound to its JSON key by Gson's
 * SerializedName.
 */
package billing.debug

import com.google.gson.annotations.SerializedName

/**
 * Only vipExpireTime and wxOpenid are nullable.
 */
data class DebugSubscriptionUserDto(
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
