/*
 * Immutable state of the debug subscription screen: server URL, test login, access token,
 * products, last order and Alipay result, logs, and the loading, error and WeChat-pending flags;
 * continueWechatLogin reads baseUrl and clears isWechatLoginPending by copying it.
 */
package billing.debug

import app.datastore.ServerUrls

/**
 * Every field has a default, so the no-argument constructor gives the starting state; baseUrl's
 * default comes from ServerUrls.orSetting called with a literal URL.
 */
data class DebugSubscriptionUiState(
    val baseUrl: String = ServerUrls.orSetting("https://api.example/"),
    val testUserId: String = "10001",
    val testNickname: String = "DebugUser",
    val loginType: LoginType = LoginType.NONE,
    val accessToken: String = "",
    val user: DebugLocalUser? = null,
    val products: List<DebugSubscriptionProductDto> = emptyList(),
    val lastOrderNo: String = "",
    val lastOrderAmount: String = "",
    val lastPayParams: String = "",
    val alipayParamsSummary: DebugAlipayPayParamsSummary? = null,
    val alipayOrderInfo: String? = null,
    val lastAlipayResultStatus: String = "",
    val lastAlipayMemo: String = "",
    val lastAlipayResultSummary: String = "",
    val logs: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isWechatLoginPending: Boolean = false
)
