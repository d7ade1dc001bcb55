/*
 * Gson request body that carries only the WeChat login code.
 */
package app.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionWechatLoginRequest(
    @SerializedName("code")
    val code: String
)
