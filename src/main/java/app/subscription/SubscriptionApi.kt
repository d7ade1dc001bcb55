package app.subscription

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The PayBack subscription server's endpoints (base URL through normalizePayBackSubscriptionBaseUrl);
 * signed-in calls carry "Bearer <token>" in the Authorization header.
 */
internal interface SubscriptionApi {
    @GET("products")
    suspend fun getProducts(): List<SubscriptionProductDto>

    @POST("orders")
    suspend fun createOrder(
        @Header("Authorization") authorization: String,
        @Body request: SubscriptionCreateOrderRequest,
    ): SubscriptionOrderResponse

    @GET("orders/{orderNo}")
    suspend fun verifyOrder(
        @Header("Authorization") authorization: String,
        @Path("orderNo") orderNo: String,
    ): SubscriptionOrderStatusDto

    @GET("orders")
    suspend fun getOrders(@Header("Authorization") authorization: String): List<SubscriptionOrderStatusDto>

    @GET("user/me")
    suspend fun getUserInfo(@Header("Authorization") authorization: String): SubscriptionUserDto

    /** A null authorization sends no header (anonymous feedback). */
    @POST("feedback")
    suspend fun submitFeedback(
        @Header("Authorization") authorization: String?,
        @Body request: FeedbackSubmitRequest,
    ): Any?
}
