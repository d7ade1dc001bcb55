/*
 * Carries the WeChat authorization code, which Gson serializes under the key "code".
 */
package billing.debug

import com.google.gson.annotations.SerializedName

data class DebugSubscriptionWechatLoginRequest(
    @SerializedName("code")
    val code: String
)
