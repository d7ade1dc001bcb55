/*
 * Immutable state of a debug subscription session: server URL, login, user, and the last order's
 * number, amount and pay parameters as text.
 */
package billing.debug

import app.datastore.ServerUrls

internal data class DebugSubscriptionSnapshot(
    val baseUrl: String = ServerUrls.orSetting("https://api.subscription.example/"),
    val loginType: LoginType = LoginType.NONE,
    val accessToken: String = "",
    val user: DebugLocalUser? = null,
    val lastOrderNo: String = "",
    val lastOrderAmount: String = "",
    val lastPayParams: String = "",
) {
    /**
     * Login depends only on a non-blank token, not on loginType.
     */
    val isLoggedIn: Boolean get() = accessToken.isNotBlank()
}
