/*
 * Declares Retrofit suspend calls whose paths resolve against the pay server's base URL; callers
 * get the raw encrypted BaseResult and decode its data themselves.
 */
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
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The pay server's endpoints (ServerConfig's server url); each answer's data is encrypted JSON
 * (see decodeBase64String). sign_encrypt marks each request for SignInterceptor, which adds the
 * login token and locale headers.
 */
interface SubscriptionApi {
    /**
     * The default SkuQuery lets callers omit the body. Most calls return BaseResult?, so callers
     * must handle a null body; searchAgreementStatus returns a non-null one, and Retrofit throws
     * on a non-2xx status for all of these except cdKeyVerify.
     */
    @Headers("sign_encrypt: 1")
    @POST("sku/list")
    suspend fun getSkuConfig(@Body query: SkuQuery = SkuQuery()): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("user/info")
    suspend fun getUserInfo(): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("pay/alipay")
    suspend fun payByAliPay(@Body request: SkuRequest): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("pay/wechat")
    suspend fun payByWechat(@Body request: SkuRequest): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("agreement/payAndSign")
    suspend fun payAndSign(@Body request: SkuRequest): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("agreement/sign")
    suspend fun sign(@Body request: SkuRequest): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("agreement/status")
    suspend fun searchAgreementStatus(@Body request: AgreementNoDto): BaseResult

    /**
     * This and the calls below follow the same null and exception rules, except that cdKeyVerify's
     * Response hands a failed HTTP status back as a value the caller inspects rather than as an
     * exception.
     */
    @Headers("sign_encrypt: 1")
    @POST("order/query")
    suspend fun orderQuery(@Body request: TradeNoQuery): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("order/refund")
    suspend fun refundApply(@Body request: RefundRequest): BaseResult?

    @Headers("sign_encrypt: 1")
    @POST("cdkey/verify")
    suspend fun cdKeyVerify(@Body request: CdKeyRequest): Response<BaseResult?>
}
