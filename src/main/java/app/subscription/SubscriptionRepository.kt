/*
 * Calls the subscription HTTP API. Each call normalizes the base URL, builds a Retrofit service
 * over one shared OkHttp client and sends the caller's token as a Bearer header. When a call
 * fails, readErrorMessage turns the caught error into display text.
 */
package app.subscription

import app.datastore.ServerUrls
import app.datastore.Logger2
import app.model.ErrorInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class SubscriptionRepository {
    /**
     * The client is built on first use and then reused by every service this repository creates,
     * so they all share its timeouts and connections.
     */
    private val httpClient: Lazy<OkHttpClient> = lazy(SubscriptionRepository::createOkHttpClient)

    suspend fun loadProducts(baseUrl: String = DEFAULT_BASE_URL): List<SubscriptionProductDto> {
        return createService(baseUrl).getProducts()
    }

    suspend fun createOrder(token: String, productId: String, baseUrl: String = DEFAULT_BASE_URL): SubscriptionOrderResponse {
        return createService(baseUrl).createOrder("Bearer $token", SubscriptionCreateOrderRequest(productId))
    }

    suspend fun verifyOrder(token: String, orderNo: String, baseUrl: String = DEFAULT_BASE_URL): SubscriptionOrderStatusDto {
        return createService(baseUrl).verifyOrder("Bearer $token", orderNo)
    }

    suspend fun getOrders(token: String, baseUrl: String = DEFAULT_BASE_URL): List<SubscriptionOrderStatusDto> {
        return createService(baseUrl).getOrders("Bearer $token")
    }

    suspend fun getUserInfo(token: String, baseUrl: String = DEFAULT_BASE_URL): SubscriptionUserDto {
        return createService(baseUrl).getUserInfo("Bearer $token")
    }

    suspend fun submitFeedback(
        token: String?,
        content: String,
        contact: String,
        baseUrl: String = DEFAULT_BASE_URL,
        pictures: List<String?> = emptyList()
    ): Any? {
        // A null or blank token passes null instead of a Bearer value, so feedback can be sent
        // without a login.
        return createService(baseUrl).submitFeedback(
            authorization = token?.takeIf { it.isNotBlank() }?.let { "Bearer $it" },
            request = FeedbackSubmitRequest(content = content, contact = contact, pictures = pictures)
        )
    }

    /**
     * A new Retrofit instance and service are built on every call, so a changed base URL applies
     * from the next request on.
     */
    private fun createService(baseUrl: String): SubscriptionApi {
        val normalizedBaseUrl = normalizePayBackSubscriptionBaseUrl(baseUrl)
        Logger2.debug(
            "LOG_PAY",
            "PayBack subscription api baseUrl=$normalizedBaseUrl"
        )
        return Retrofit.Builder()
            .baseUrl(normalizedBaseUrl)
            .client(httpClient.value)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SubscriptionApi::class.java)
    }

    fun readErrorMessage(error: Throwable): String {
        return when (error) {
            is HttpException -> {
                // Reading the error body can throw, and any failure here is handled the same as an
                // empty body.
                val body = runCatching { error.response()?.errorBody()?.string() }.getOrNull()
                // For example, a 401 with an empty body gives "HTTP 401".
                if (body.isNullOrBlank()) {
                    "HTTP ${error.code()}"
                } else {
                    body
                }
            }

            is ErrorInfo -> error.message.orEmpty()
            else -> error.message ?: error.javaClass.simpleName
        }
    }

    companion object {
        private val DEFAULT_BASE_URL = ServerUrls.orSetting("https://api.subscription.example/")

        private fun createOkHttpClient(): OkHttpClient {
            val logging = HttpLoggingInterceptor().apply {
                // With level NONE, the interceptor logs nothing about requests or responses.
                level = HttpLoggingInterceptor.Level.NONE
            }
            // Writes get 45 seconds, longer than the 30 seconds for connect and read.
            return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging)
                .build()
        }
    }
}
