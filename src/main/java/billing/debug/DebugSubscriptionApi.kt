package billing.debug

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The debug subscription page's calls to the PayBack server (same endpoints as the subscription
 * api, plus the two logins that hand back an access token and the user).
 */
internal interface DebugSubscriptionApi {
    @POST("auth/test/login")
    suspend fun testLogin(@Body request: DebugSubscriptionTestLoginRequest): DebugSubscriptionAuthResponse

    @POST("auth/wechat/login")
    suspend fun wechatLogin(@Body request: DebugSubscriptionWechatLoginRequest): DebugSubscriptionAuthResponse

    @GET("products")
    suspend fun getProducts(): List<DebugSubscriptionProductDto>

    @POST("orders")
    suspend fun createOrder(
        @Header("Authorization") bearer: String,
        @Body request: DebugSubscriptionCreateOrderRequest,
    ): DebugSubscriptionOrderResponse

    @GET("user/me")
    suspend fun getUserInfo(@Header("Authorization") bearer: String): DebugSubscriptionUserDto
}
