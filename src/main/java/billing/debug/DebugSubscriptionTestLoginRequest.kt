package billing.debug

import com.google.gson.annotations.SerializedName

// Debug 子订阅页内测登录请求。
internal data class DebugSubscriptionTestLoginRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("nickname")
    val nickname: String? = null
)
