package app.api

import app.billing.AgreementNoDto
import app.billing.BaseResult
import app.billing.SkuQuery
import app.billing.SkuRequest
import app.billing.TradeNoQuery
import com.ju.wuba.video.browser.billing.data.CdKeyRequest
import com.ju.wuba.video.browser.billing.data.RefundRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The pay server's endpoints (ServerConfig's server url); each answer's data is encrypted JSON
 * (see decodeBase64String).
 */
interface SubscriptionApi {
    @POST("sku/list")
    suspend fun getSkuConfig(@Body query: SkuQuery = SkuQuery()): BaseResult?

    @POST("user/info")
    suspend fun getUserInfo(): BaseResult?

    @POST("pay/alipay")
    suspend fun payByAliPay(@Body request: SkuRequest): BaseResult?

    @POST("pay/wechat")
    suspend fun payByWechat(@Body request: SkuRequest): BaseResult?

    @POST("agreement/payAndSign")
    suspend fun payAndSign(@Body request: SkuRequest): BaseResult?

    @POST("agreement/sign")
    suspend fun sign(@Body request: SkuRequest): BaseResult?

    @POST("agreement/status")
    suspend fun searchAgreementStatus(@Body request: AgreementNoDto): BaseResult

    @POST("order/query")
    suspend fun orderQuery(@Body request: TradeNoQuery): BaseResult?

    @POST("order/refund")
    suspend fun refundApply(@Body request: RefundRequest): BaseResult?

    @POST("cdkey/verify")
    suspend fun cdKeyVerify(@Body request: CdKeyRequest): Response<BaseResult?>
}
