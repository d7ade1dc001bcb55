/*
 * Talks to a debug subscription server and keeps its state in DebugSubscriptionStore. Calls that
 * reach the server read the stored snapshot, build a Retrofit API for the stored or given base
 * URL, write the results back, and most return a freshly read snapshot. A login must be saved
 * before createOrder or refreshUserInfo, which fail when the stored token is blank. All API
 * instances share one lazily built OkHttpClient.
 */
package billing.debug

import android.content.Context
import app.billing.WechatUserInfoResponse
import app.datastore.Logger2
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class DebugSubscriptionRepository(
    context: Context,
    private val store: DebugSubscriptionStore = DebugSubscriptionStore(context),
) {

    /**
     * Built on first use and reused by every API that createApi builds.
     */
    private val apiClient: OkHttpClient by lazy(HttpClientFactory)

    suspend fun clearSession(): DebugSubscriptionSnapshot {
        store.clearSession()
        return store.readSnapshot()
    }

    suspend fun createOrder(productId: String): DebugSubscriptionOrderResponse {
        val snapshot = store.readSnapshot()
        // A blank token throws IllegalStateException before any network request is made.
        val token = snapshot.accessToken.takeIf { it.isNotBlank() }
            ?: error("Please login before creating an order")
        val order = createApi(snapshot.baseUrl).createOrder(
            bearer = "Bearer $token",
            request = DebugSubscriptionCreateOrderRequest(productId = productId),
        )
        store.saveOrder(
            orderNo = order.orderNo,
            amount = order.amount?.toPlainString().orEmpty(),
            payParams = renderPayParams(order.payParams),
        )
        return order
    }

    suspend fun loadProducts(baseUrl: String? = null): List<DebugSubscriptionProductDto> {
        val currentSnapshot = store.readSnapshot()
        // With a null argument the current URL is saved again. The URL returned by the store, not
        // the raw argument, is the one the request uses.
        val effectiveBaseUrl = store.saveBaseUrl(baseUrl ?: currentSnapshot.baseUrl)
        return createApi(effectiveBaseUrl)
            .getProducts()
            .toClientVisibleDebugSubscriptionProducts()
    }

    suspend fun loginWithTest(baseUrl: String, userId: String, nickname: String): DebugSubscriptionSnapshot {
        val effectiveBaseUrl = store.saveBaseUrl(baseUrl)
        val response = createApi(effectiveBaseUrl).testLogin(
            DebugSubscriptionTestLoginRequest(userId = userId, nickname = nickname)
        )
        store.saveLogin(
            baseUrl = effectiveBaseUrl,
            loginType = LoginType.TEST,
            token = response.accessToken,
            user = response.user.toLocalUser(fallbackOpenId = "test_$userId"),
        )
        return store.readSnapshot()
    }

    /**
     * @param baseUrl 服务端根地址
     * @param wechatUserInfo 微信回调的用户信息，其 openid 作为本地用户的备用 openId；可为 null
     * 服务端换 code 成功即持久化登录态。
     */
    suspend fun loginWithWechatCode(
        baseUrl: String,
        code: String,
        wechatUserInfo: WechatUserInfoResponse? = null,
    ): DebugSubscriptionSnapshot {
        val effectiveBaseUrl = store.saveBaseUrl(baseUrl)
        val response = createApi(effectiveBaseUrl).wechatLogin(
            DebugSubscriptionWechatLoginRequest(code = code),
        )
        store.saveLogin(
            baseUrl = effectiveBaseUrl,
            loginType = LoginType.WECHAT,
            token = response.accessToken,
            user = response.user.toLocalUser(
                fallbackOpenId = wechatUserInfo?.openid ?: response.user.wxOpenid,
            ),
        )
        return store.readSnapshot()
    }

    fun readErrorMessage(error: Throwable): String {
        if (error is HttpException) {
            // If reading the body throws, it counts as absent, so an empty or unreadable 401
            // response gives "HTTP 401".
            val body = runCatching { error.response()?.errorBody()?.string() }.getOrNull()
            return body?.takeIf { it.isNotBlank() } ?: "HTTP ${error.code()}"
        }
        // Exceptions without a message fall back to their class name, such as "IOException".
        return error.message ?: error::class.java.simpleName
    }

    suspend fun readSnapshot(): DebugSubscriptionSnapshot = store.readSnapshot()

    suspend fun refreshUserInfo(): DebugSubscriptionSnapshot {
        val snapshot = store.readSnapshot()
        val token = snapshot.accessToken.takeIf { it.isNotBlank() }
            ?: error("Missing debug subscription token")
        val response = createApi(snapshot.baseUrl).getUserInfo("Bearer $token")
        val existing = snapshot.user
        // The previous openId is kept as the fallback; it is null when no user was stored.
        store.saveUser(response.toLocalUser(fallbackOpenId = existing?.openId))
        return store.readSnapshot()
    }

    /** 仅更新本地保存的服务端 baseUrl。 */
    suspend fun saveBaseUrl(baseUrl: String): DebugSubscriptionSnapshot {
        store.saveBaseUrl(baseUrl)
        return store.readSnapshot()
    }

    private fun createApi(baseUrl: String): DebugSubscriptionApi {
        val normalizedBaseUrl = normalizeDebugSubscriptionBaseUrl(baseUrl)
        Logger2.debug("LOG_PAY", "Debug subscription api baseUrl=$normalizedBaseUrl")
        // A new Retrofit instance is built for each call, so a changed base URL takes effect on
        // the next request.
        return Retrofit.Builder()
            .baseUrl(normalizedBaseUrl)
            .client(apiClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DebugSubscriptionApi::class.java)
    }
}
