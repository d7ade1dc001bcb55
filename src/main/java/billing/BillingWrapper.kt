/*
 * Wraps the subscription backend: it builds one Retrofit client, places WeChat and Alipay orders,
 * refreshes user info, loads SKU configs, polls order state and starts login. The order and
 * user-info calls put a request step in a small callable class and pass it through
 * doAfterCheckLoginStatus on the IO dispatcher. The result comes back as a Result, and a failure
 * becomes an ErrorStatus response. Successful payloads are decoded with decodeBase64String and
 * reported to the analytics tracker as an Order_api event, and order or agreement numbers are
 * saved to the data store. orderQuery later reads the saved queryTradedNo key, so a pay or
 * agreement call must run first for it to do any work.
 */
package billing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.analytics.ThinkingTracker
import app.api.SubscriptionApi
import app.billing.AgreementConfig
import app.billing.AgreementStatus
import app.billing.AliPayOrder
import app.billing.ApiResponse
import app.billing.BaseResult
import app.billing.DataStatus
import app.billing.ErrorStatus
import app.billing.LoginInfo
import app.billing.NotLoggedInStatus
import app.billing.OrderQuery
import app.billing.SkuRequest
import app.billing.TradeNoQuery
import app.billing.WechatPayOrder
import app.billing.isSignOnly
import app.config.AppConfig
import app.config.UserInfoUpdater
import app.datastore.Logger2
import app.datastore.ServerConfig
import app.datastore.confirmAgreementNo
import app.datastore.confirmTradeNo
import app.datastore.getDataStore
import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo
import app.datastore.save
import app.datastore.skuString
import app.datastore.timeQuerySku
import app.error.WeChatLoginException
import app.json.JsonUtils
import app.security.KeyProvider as PayKeys
import app.model.Holder
import app.net.sign.SignInterceptor
import app.subscribe2.SkuFilter
import com.google.gson.reflect.TypeToken
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.billing.data.CdKeyRequest
import com.ju.wuba.video.browser.billing.data.RefundRequest
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.LoginUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Response as HttpResponse
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton holding shared state. The Retrofit client is built when the object first initialises,
 * and subscriptionApi is created lazily from it on first use. Every nested callable below reaches
 * that same API through instance.
 */
object BillingWrapper {

  // Callers reach the object also as BillingWrapper.instance.
  val instance: BillingWrapper
    get() = this


  /**
   * Callable that fetches user info behind the login check. Any throwable, including one from the
   * login check, is logged and returned as Result.failure instead of being thrown, so
   * refreshUserInfo sees it as a null response.
   */
  internal class RefreshUserInfoCoroutine : suspend (CoroutineScope) -> Result<BaseResult?> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult?> {
      return try {
        Result.success(instance.doAfterCheckLoginStatus(RefreshUserInfoFetchCoroutine()))
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "获取用户信息 请求错误", t)
        Result.failure(t)
      }
    }

    /**
     * Raw request step passed into doAfterCheckLoginStatus; it returns whatever getUserInfo yields
     * and logs it.
     */
    internal class RefreshUserInfoFetchCoroutine : suspend () -> BaseResult? {
      override suspend fun invoke(): BaseResult? {
        return instance.subscriptionApi.getUserInfo().also {
          Logger2.debug("LOG_NET", "获取用户信息 请求结果 = $it}")
        }
      }
    }
  }

  /**
   * Same shape as RefreshUserInfoCoroutine and issues the same getUserInfo request;
   * refreshAllUserInfo uses this variant.
   */
  internal class RefreshAllUserInfoCoroutine : suspend (CoroutineScope) -> Result<BaseResult?> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult?> {
      return try {
        Result.success(instance.doAfterCheckLoginStatus(RefreshAllUserInfoFetchCoroutine()))
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "获取用户信息 请求错误", t)
        Result.failure(t)
      }
    }

    internal class RefreshAllUserInfoFetchCoroutine : suspend () -> BaseResult? {
      override suspend fun invoke(): BaseResult? {
        return instance.subscriptionApi.getUserInfo().also {
          Logger2.debug("LOG_NET", "获取用户信息 请求结果 = $it}")
        }
      }
    }
  }


  /**
   * Wraps the WeChat order request so that failures come back to payByWechat as Result.failure
   * instead of escaping withContext.
   */
  internal class PayByWechatCoroutine constructor(private val item: SkuItem) :
      suspend (CoroutineScope) -> Result<BaseResult?> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult?> {
      return try {
        Result.success(
          instance.doAfterCheckLoginStatus(
            PayByWechatRequestCoroutine(item)
          )
        )
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "微信下单 请求错误", t)
        Result.failure(t)
      }
    }

    /**
     * Sends a SkuRequest carrying only the item's skuId; the log line builds a second, equal
     * SkuRequest just for the message.
     */
    internal class PayByWechatRequestCoroutine constructor(private val item: SkuItem) :
        suspend () -> BaseResult? {
      override suspend fun invoke(): BaseResult? {
        return instance.subscriptionApi.payByWechat(
          SkuRequest(skuId = item.skuId)
        ).also {
          Logger2.debug(
            "LOG_NET",
            "微信下单 请求结果 = $it 请求参数 = ${SkuRequest(skuId = item.skuId)}"
          )
        }
      }
    }
  }

  // 支付宝下单
  internal class PayByAliPayCoroutine constructor(private val item: SkuItem) :
      suspend (CoroutineScope) -> Result<BaseResult?> {
    /**
     * Unlike the WeChat variant, the request step is AliPayOrderCall's invoke passed as a function
     * reference; errors are still caught into Result.failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult?> {
      return try {
        Result.success(
          instance.doAfterCheckLoginStatus(AliPayOrderCall(item)::invoke)
        )
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "支付宝下单 请求错误", t)
        Result.failure(t)
      }
    }
  }


  /**
   * Not wrapped in Result, so an exception from the login check or from refundApply propagates to
   * the caller.
   */
  internal class RefundApplyCoroutine constructor(private val request: RefundRequest) :
      suspend (CoroutineScope) -> BaseResult? {
    override suspend fun invoke(scope: CoroutineScope): BaseResult? {
      return instance.doAfterCheckLoginStatus(RefundApplyRequestCoroutine(request))
    }

    internal class RefundApplyRequestCoroutine constructor(private val request: RefundRequest) :
        suspend () -> BaseResult? {
      override suspend fun invoke(): BaseResult? {
        return instance.subscriptionApi.refundApply(request)
      }
    }
  }


    /**
     * Built eagerly when the object initialises, so the server URL is read once at that moment and
     * a later ServerConfig change doesn't reach this client. Every request passes through
     * SignInterceptor with the pay keys and the zh_CN locale. Timeouts are 30 s for connect and
     * read and 45 s for write. The logging interceptor is set to NONE, so it logs nothing.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServerConfig.getServerUrl())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(SignInterceptor(PayKeys.pay_accessKey(), PayKeys.pay_aesKey(), "zh_CN"))
                .addNetworkInterceptor(HttpLoggingInterceptor {
                }.apply {
                    level =HttpLoggingInterceptor.Level.NONE
                })
                .build()
        )
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    /**
     * Created on first access by SubscriptionApiFactory; the default lazy mode is synchronized, so
     * concurrent first calls still create it only once.
     */
    val subscriptionApi: SubscriptionApi by lazy(SubscriptionApiFactory)

    /**
     * Splits long text for analytics fields. Null gives null, text up to 1000 characters gives one
     * piece, and longer text gives 1000-character chunks. Example: 2500 characters give pieces of
     * 1000, 1000 and 500, which callers store as data_0, data_1 and data_2.
     */
    internal fun String?.subRangeString(): List<String>? {
        return when {
            this == null -> null
            length > 1000 -> this.chunked(1_000)
            else -> listOf(this)
        }
    }

    fun cdKeyVerify(cdkey: String? = null): Flow<Holder<LoginInfo>> {
        return flow { this.cdKeyVerify(cdkey) }
    }

    /**
     * Publishes a finished, failed state (no result, with the error) on the shared WeChat login
     * stream; BindWechatErrorHandler routes flow errors here.
     */
    fun bindWechatFailed(bindWechatException: Throwable) {
        LoginHelper.wxLoginState.onNext(DataStatus(false, null, bindWechatException))
    }

    /**
     * Cold flow, so nothing runs until it is collected. Errors thrown by BindWechatFlow are caught
     * and turned into a failed login-state update, after which the flow completes without
     * emitting.
     */
    fun bindWechatFlow(loginInfo: LoginInfo): Flow<LoginInfo> {
        return flow(BindWechatFlow(loginInfo))
            .catch(BindWechatErrorHandler())
    }



    /**
     * Runs the package-level check of the same name on the IO dispatcher. This variant takes and
     * returns the raw Retrofit Response, as CdKeyVerifyFlow needs.
     */
    suspend fun doAfterAllCheckLoginStatus(block: suspend () -> Response<BaseResult?>): Response<BaseResult?>? {
        return withContext(Dispatchers.IO) {
            billing.doAfterAllCheckLoginStatus(block)
        }
    }

    /**
     * IO-dispatcher wrapper around the package-level doAfterCheckLoginStatus; the callable classes
     * above pass their request step through here.
     */
    suspend fun doAfterCheckLoginStatus(block: suspend () -> BaseResult?): BaseResult? {
        return withContext(Dispatchers.IO) {
            billing.doAfterCheckLoginStatus(block)
        }
    }

    /**
     * Reads the bundled sku_config raw resource as a JSON list of SkuItem and returns it filtered
     * by SkuFilter.filterMainSKU. A missing or unparsable file gives an empty list rather than an
     * exception. Parse errors are caught by runCatching, and anything thrown after that is caught
     * by the outer catch.
     */
    fun getLocalSkuConfig(context: Context): List<SkuItem> {
        try {
            val localSkuConfig = runCatching {
                context.resources.openRawResource(R.raw.sku_config)
                    .bufferedReader()
                    .use { reader ->
                        JsonUtils.gson.fromJson<List<SkuItem>>(
                            reader.readText(),
                            object : TypeToken<List<SkuItem>>() {}.type
                        )
                    }
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
            if (localSkuConfig != null) {
                Logger2.debug("LOG_SKU", "获取local SKU = ${JsonUtils.getJsonString(localSkuConfig)}")
                return SkuFilter.filterMainSKU(localSkuConfig)
            }
            return emptyList()
        }catch (e : Exception) {
            Logger2.error("LOG_SKU", "获取local SKU 错误", e)
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Returns the SKU list from the data-store cache when the last fetch is under one day old,
     * otherwise from the network. Example: with a fetch saved 23 hours ago and forceRequest false,
     * the cached list is returned; at 25 hours, or with forceRequest true, the network is asked. A
     * blank, unparsable or empty cache also falls through to the network.
     */
    suspend fun getSkuConfig(
        forceRequest: Boolean = false,
        tries: Int = 2
    ): ApiResponse<List<SkuItem>> {

        // Throws if the application context isn't set yet.
        val context = PrivacyPlayerApplication.context!!
        // 根据时间判断是否需要请求网络
        val dataStore = getDataStore(context)
        // A missing timestamp reads as 0, which is far older than a day and forces a network
        // fetch.
        val lastQuerySkuTime = dataStore.data
            .map { it[timeQuerySku] }
            .firstOrNull() ?: 0L

        val isUseLocalSkuItem =
            System.currentTimeMillis() - lastQuerySkuTime < TimeUnit.DAYS.toMillis(1)
        // Logs the window in seconds: 86,400,000 ms / 1000 = 86400.
        Logger2.debug("LOG_NET", "获取sku间隔 = ${TimeUnit.DAYS.toMillis(1) / 1000}秒")

        if (isUseLocalSkuItem && !forceRequest) {
            val skuConfigCache = dataStore.data
                .map { it[skuString] ?: "" }
                .firstOrNull() ?: ""
            if (!skuConfigCache.isBlank()) {
                val skuItems = runCatching {
                    JsonUtils.gson.fromJson<List<SkuItem>>(
                        skuConfigCache,
                        object : TypeToken<List<SkuItem?>?>() {}.type
                    )
                }.getOrElse {
                    Logger2.error("gson", "json 解析错误", it)
                    null
                }
                if (skuItems != null && skuItems.isNotEmpty()) {
                    Logger2.debug("LOG_SKU", "获取本地SKU")
                    for (skuItem in skuItems) {
                        Logger2.debug("LOG_SKU", JsonUtils.getJsonString(skuItem))
                    }
                    return ApiResponse(data = skuItems)
                }
            }
        }

        // getOrNull turns a loader failure into null. That skips the retry branch below and goes
        // straight to ErrorStatus.
        val skuApiResponse = withContext(Dispatchers.IO) {
            SkuConfigLoader().invoke()
        }.getOrNull()

        var skuItems: List<SkuItem>? = null

        if (skuApiResponse != null) {
            if (skuApiResponse.isSuccess()) {
                skuItems = runCatching {
                    skuApiResponse.data?.decodeBase64String<List<SkuItem>>()
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()

                // Only a decoded list is cached. Both the JSON and the fetch time are saved, which
                // restarts the one-day window read above.
                if (skuItems != null) {
                    Logger2.debug("LOG_SKU", "遍历网络拿到的sku")
                    for (skuItem in skuItems) {
                        Logger2.debug("LOG_SKU", JsonUtils.getJsonString(skuItem))
                    }
                    PrivacyPlayerApplication.context?.save(skuString, JsonUtils.getJsonString(skuItems))
                    PrivacyPlayerApplication.context?.save(timeQuerySku, System.currentTimeMillis())
                    return ApiResponse(data = skuItems)
                }
            }
            // Reached when the response is unsuccessful or fails to decode. With the default tries
            // = 2 this allows up to three requests, each retry 3 s after the previous failure,
            // before ErrorStatus is returned.
            if (tries > 0) {
                delay(3000)
                Logger2.debug("LOG_NET", "重试 请求sku")
                return getSkuConfig(forceRequest, tries - 1)
            }
        }

        return ApiResponse(status = ErrorStatus)
    }

    /**
     * 查询订单状态
     *
     * 失败后会重试多次
     */
    suspend fun orderQuery(
        maxTries: Int = 100,
        flow: FlowCollector<DataStatus<OrderQuery>>
    ) {
        // The order number comes from the queryTradedNo key written by payByAliPay, payByWechat or
        // aliPayConfigByAgreement. With no context or no saved number, it is empty.
        val orderNo = PrivacyPlayerApplication.context?.let { context ->
            val dataStore = getDataStore(context)
            dataStore.data
                .map { it[queryTradedNo] ?: "" }
                .firstOrNull() ?: ""
        } ?: ""

        // Nothing is emitted on this path, so a collector receives no value at all.
        if (orderNo.isBlank()) {
            Logger2.debug("LOG_PAY", "orderNo isBlank")
            return
        }
        ThinkingTracker.uploadEvent(
            "start_order_query", mapOf("orderNo" to orderNo)
        )

        val request = TradeNoQuery(tradeNo = orderNo)
        try {
            // OrderQueryTask gets the collector and does the emitting for each attempt; retry
            // repeats it while it throws. With maxTries 100 and initialDelay 3000, the first wait
            // is 3 s. Every later wait is 5 s, because 6 s is capped at the default maxDelay.
            retry(
                times = maxTries,
                initialDelay = 3000,

                block = OrderQueryTask(request, flow)::invoke
            )
        } catch (e: Throwable) {
            // An exception that escapes retry lands here; it is emitted as a failed DataStatus and
            // not rethrown.
            flow.emit(DataStatus(false, null, e))
            Logger2.error("LOG_NET", "订单查询发生异常", e)

        }
    }

    /**
     * 支付接口
     */
    suspend fun payByAliPay(skuItem: SkuItem): ApiResponse<AliPayOrder> {
        // getOrNull maps a caught failure, or a successful call with no body, to null.
        val apiResponse = withContext(Dispatchers.IO, PayByAliPayCoroutine(skuItem)).getOrNull()
        if (apiResponse == null) {
            return ApiResponse<AliPayOrder>(status = ErrorStatus)
        }

        // The analytics event is sent before success is checked, so it covers both successful and
        // failed responses. It carries the status as code-msg and the serialized response split
        // into data_N fields.
        val map = hashMapOf(
            "process_name" to "⽀付宝⽀付",
        )
        map["status_code"] = "${apiResponse.code}-${apiResponse.msg}"

        JsonUtils.getJsonString(apiResponse).subRangeString()?.forEachIndexed { index, part ->
            map["data_$index"] = part
        }
        ThinkingTracker.uploadEvent(
            "Order_api",
            map
        )
        var aliPayOrder : AliPayOrder? = null

        // A decode failure is swallowed and leaves aliPayOrder null, so the method then returns a
        // response with null data rather than ErrorStatus.
        if (apiResponse.isSuccess()) {

            if (apiResponse.data != null) {
                aliPayOrder = runCatching {
                    apiResponse.data?.decodeBase64String<AliPayOrder>()
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
            }
        } else {
            return ApiResponse<AliPayOrder>(status = ErrorStatus)
        }

        // The trade number is saved under queryTradedNo, which orderQuery polls, and under
        // confirmAgreementNo.
        if (aliPayOrder?.tradeNo?.isNotBlank() == true) {
            aliPayOrder.tradeNo?.let { tradeNo ->
                // 保存订单号
                PrivacyPlayerApplication.context?.save(queryTradedNo, tradeNo)

                PrivacyPlayerApplication.context?.save(confirmAgreementNo, tradeNo)
            }

            Logger2.info("LOG_PAY", "保存订单号 ${aliPayOrder.tradeNo}")
        }

        return ApiResponse(data = aliPayOrder)
    }

    suspend fun payByWechat(skuItem: SkuItem): ApiResponse<WechatPayOrder> {
        // Unlike payByAliPay, an unsuccessful response returns ErrorStatus before the analytics
        // event, so failed WeChat orders aren't reported.
        val apiResponse = withContext(Dispatchers.IO, PayByWechatCoroutine(skuItem)).getOrNull()

        if (apiResponse == null || !apiResponse.isSuccess()) {
            return ApiResponse<WechatPayOrder>(status = ErrorStatus)
        }

        var wechatOrder : WechatPayOrder? = null

        if (apiResponse.data != null) {
            wechatOrder = runCatching {
                apiResponse.data?.decodeBase64String<WechatPayOrder>()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }

        val map = hashMapOf(
            "process_name" to "微信⽀付",
        )
        map["status_code"] = "${apiResponse.code}-${apiResponse.msg}"

        JsonUtils.getJsonString(apiResponse).subRangeString()?.forEachIndexed { index, part ->
            map["data_$index"] = part
        }
        ThinkingTracker.uploadEvent(
            "Order_api",
            map
        )

        // The saved keys match payByAliPay: queryTradedNo for orderQuery, plus confirmAgreementNo.
        if (wechatOrder?.tradeNo?.isNotBlank() == true) {
            wechatOrder.tradeNo?.let { tradeNo ->
                // 保存订单号
                PrivacyPlayerApplication.context?.save(queryTradedNo, tradeNo)

                PrivacyPlayerApplication.context?.save(confirmAgreementNo, tradeNo)
            }

            Logger2.debug("LOG_PAY", "保存订单号 ${wechatOrder.tradeNo}")
        }

        return ApiResponse(data = wechatOrder)
    }

    /**
     * Refreshes user info without first checking isRealLogIn, unlike refreshUserInfo. A login
     * matched by LoginUtils.isPayBackWechatLogin returns the current info without making a
     * request.
     */
    suspend fun refreshAllUserInfo(): ApiResponse<LoginInfo> {
        val currentLoginInfo = AppConfig.getLoginInfo()
        if (LoginUtils.isPayBackWechatLogin(currentLoginInfo)) {
            Logger2.debug("LOG_NET", "Skip legacy refreshAllUserInfo for PayBack wechat login")
            return ApiResponse(data = currentLoginInfo)
        }
        val apiResponse = withContext(Dispatchers.IO, RefreshAllUserInfoCoroutine()).getOrNull()

        if (apiResponse == null) {
            return ApiResponse(status = ErrorStatus)
        }

        val map = hashMapOf(
            "process_name" to "⽤户信息刷新",
        )
        map["status_code"] = "${apiResponse.code}-${apiResponse.msg}"

        JsonUtils.getJsonString(apiResponse).subRangeString()?.forEachIndexed { index, part ->
            map["data_$index"] = part
        }
        ThinkingTracker.uploadEvent(
            "Order_api",
            map
        )
        var loginInfo : LoginInfo? = null

        if (apiResponse.isSuccess()) {
            if (apiResponse.data != null) {
                loginInfo = runCatching {
                    apiResponse.data?.decodeBase64String<LoginInfo>()
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
            }
        } else {
            return ApiResponse(status = ErrorStatus)
        }

        // Runs for every successful response, so a missing or undecodable payload passes null to
        // updateUserInfo.
        UserInfoUpdater.updateUserInfo(loginInfo)

        return ApiResponse(data = loginInfo)
    }

    /**
     * Checks run in order. If the user is not really logged in, the result is NotLoggedInStatus.
     * Next, the WeChat login case returns the current info. Only otherwise is a request made.
     */
    suspend fun refreshUserInfo(): ApiResponse<LoginInfo> {
        val currentLoginInfo = AppConfig.getLoginInfo()
        if (!currentLoginInfo.isRealLogIn()) {
            return ApiResponse(status = NotLoggedInStatus)
        }
        if (LoginUtils.isPayBackWechatLogin(currentLoginInfo)) {
            Logger2.debug("LOG_NET", "Skip legacy refreshUserInfo for PayBack wechat login")
            return ApiResponse(data = currentLoginInfo)
        }
        val apiResponse = withContext(Dispatchers.IO, RefreshUserInfoCoroutine()).getOrNull()

        if (apiResponse == null) {
            return ApiResponse(status = ErrorStatus)
        }

        val map = hashMapOf(
            "process_name" to "⽤户信息刷新",
        )
        map["status_code"] = "${apiResponse.code}-${apiResponse.msg}"

        JsonUtils.getJsonString(apiResponse).subRangeString()?.forEachIndexed { index, part ->
            map["data_$index"] = part
        }

        ThinkingTracker.uploadEvent(
            "Order_api",
            map
        )


        // On a successful response, the decoded info, or null when decoding fails, is passed to
        // updateUserInfo and returned.
        if (apiResponse.isSuccess()) {
            val loginInfo = runCatching {
                apiResponse.data?.decodeBase64String<LoginInfo>()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
            UserInfoUpdater.updateUserInfo(loginInfo)
            return ApiResponse(data = loginInfo)
        }
        return ApiResponse(status = ErrorStatus)
    }

    /**
     * 退款申请
     */
    fun refundApply(packageName: String? = null): Flow<Holder<String?>> {
        // Delegates to the package-level refundApply and forwards packageName unchanged.
        return billing.refundApply(packageName)
    }

    /**
     * Calls block up to times - 1 times in the loop, returning on the first success and waiting
     * between failures. It then makes one last call outside the loop, and that call's exception
     * reaches the caller. The wait starts at initialDelay and grows by factor up to maxDelay; with
     * the defaults it is 1 s, 2 s, 4 s, then 5 s for each further wait. With times = 1 the loop is
     * skipped and block runs once.
     */
    suspend fun <T> retry(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 1000L,
        maxDelay: Long = 5000L,
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        repeat(times - 1) { attempt ->
            try {
                return block()
            } catch (e: Throwable) {
                if (attempt == times - 1) {
                    throw e
                }
            }

            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong()
                .coerceAtMost(maxDelay)
        }
        return block() // last attempt
    }

    /**
     * 用于查询用户签约协议的状态
     *
     * @param agreementNo 协议号
     */
    fun searchAgreementStatus(agreementNo: String?): Flow<Holder<AgreementStatus>> {
        // The handler swallows any error, so a failed lookup ends the flow quietly after whatever
        // it had already emitted.
        return billing.searchAgreementStatus(agreementNo)
            .catch(SearchAgreementStatusErrorHandler())
    }

    /**
     * 用于查询当前Sku 要支付的配置信息
     */
    suspend fun aliPayConfigByAgreement(sku: SkuItem): ApiResponse<AgreementConfig> {
        // AliPayConfigByAgreementFlow chooses payAndSign or sign according to the SKU. Any failure
        // has already been logged and becomes null here.
        val apiResponse = withContext(Dispatchers.IO, AliPayConfigByAgreementFlow(sku)).getOrNull()

        if (apiResponse == null) {
            return ApiResponse<AgreementConfig>(status = ErrorStatus)
        }

        val map = hashMapOf(
            "process_name" to "⽀付宝续费",
        )
        map["status_code"] = "${apiResponse.code}-${apiResponse.msg}"

        JsonUtils.getJsonString(apiResponse).subRangeString()?.forEachIndexed { index, part ->
            map["data_$index"] = part
        }
        ThinkingTracker.uploadEvent(
            "Order_api",
            map
        )

        // Only a successful response is decoded. A decode failure leaves agreementConfig null, so
        // the method returns null data and saves neither number.
        val agreementConfig : AgreementConfig? = if (apiResponse.isSuccess()) {
            runCatching {
                apiResponse.data?.decodeBase64String<AgreementConfig>()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        } else {
            return ApiResponse<AgreementConfig>(status = ErrorStatus)
        }

        // 保存签约号
        val externalAgreementNo = agreementConfig?.externalAgreementNo
        // The external agreement number is saved under queryAgreementNo and confirmAgreementNo.
        // The trade number is saved under queryTradedNo, which orderQuery polls, and under
        // confirmTradeNo. Each is saved only when present.
        if (externalAgreementNo != null) {
            PrivacyPlayerApplication.context?.save(queryAgreementNo, externalAgreementNo)

            PrivacyPlayerApplication.context?.save(confirmAgreementNo, externalAgreementNo)
            Logger2.debug("LOG_PAY", "保存签约号 $externalAgreementNo")
        }
        val tradeNo = agreementConfig?.tradeNo
        if (tradeNo != null) {
            PrivacyPlayerApplication.context?.save(queryTradedNo, tradeNo)
            PrivacyPlayerApplication.context?.save(confirmTradeNo, tradeNo)
            Logger2.debug("LOG_PAY", "保存订单号 $tradeNo")
        }
        return ApiResponse(data = agreementConfig)
    }

    /**
     * 启动登录页
     */
    fun startLogin(
        activity: FragmentActivity? = null,
        callback: (() -> Unit)? = null
    ) {
        // Nothing happens when the application context is null. With an activity, the login screen
        // is started for a result and callback runs only on RESULT_OK. Without one, it starts from
        // the application context and callback is never invoked.
        val context = PrivacyPlayerApplication.context
        context?.run {
            if (activity != null) {
                LoginActivity.startForResult(activity, ActivityResultCallback2(callback))
            } else {
                LoginActivity.start(this)
            }
        }
    }

    /**
     * Body of bindWechatFlow. It marks the WeChat login as processing, stores the user info and
     * refreshes the subscription status. It then publishes the finished state and emits the info.
     * A null loginInfo throws right after the processing state is published, and
     * BindWechatErrorHandler then publishes the failed state in its place.
     */
    class BindWechatFlow(private val loginInfo: LoginInfo?) : suspend (FlowCollector<LoginInfo>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<LoginInfo>) {
            LoginHelper.wxLoginState.onNext(
                DataStatus(
                    isProcessing = true
                )
            )
            val result = loginInfo ?: throw WeChatLoginException("WeChat login result is null")
            UserInfoUpdater.updateUserInfo(result)
            refreshSubUserStatus()
            LoginHelper.wxLoginState.onNext(
                DataStatus(
                    isProcessing = false,
                    result = result
                )
            )
            collector.emit(result)
        }
    }

    /**
     * Catch handler that only reports the error to the login stream; because it emits nothing, the
     * flow completes normally.
     */
    class BindWechatErrorHandler : suspend (FlowCollector<LoginInfo>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<LoginInfo>, error: Throwable) {
            bindWechatFailed(error)
        }
    }

    /**
     * Because nothing is emitted here, collectors see a normal completion with no further item.
     */
    class SearchAgreementStatusErrorHandler : suspend (FlowCollector<Holder<AgreementStatus>>, Throwable) -> Unit {
        // Errors of the agreement status search are ignored.
        override suspend fun invoke(collector: FlowCollector<Holder<AgreementStatus>>, error: Throwable) {}
    }

    /**
     * Runs the CD-key verification behind doAfterAllCheckLoginStatus and returns the raw Retrofit
     * response, leaving both HTTP status and body to the caller.
     */
    class CdKeyVerifyFlow(private val request: CdKeyRequest) : suspend (CoroutineScope) -> HttpResponse<BaseResult?>? {
        override suspend fun invoke(scope: CoroutineScope): HttpResponse<BaseResult?>? =
            doAfterAllCheckLoginStatus {
                subscriptionApi.cdKeyVerify(request)
            }
    }

    /**
     * Result callback for LoginActivity.startForResult. Any result code other than RESULT_OK
     * leaves the callback unrun.
     */
    class ActivityResultCallback2(private val callback: (() -> Unit)?) : Function2<Int, Intent?, Unit> {
        override fun invoke(resultCode: Int, data: Intent?) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                callback?.invoke()
            }
        }
    }

    /**
     * SKUs that are not sign-only are paid for and signed in one request, while sign-only SKUs are
     * only signed. Failures are logged with the sign-only flag and returned as Result.failure.
     */
    class AliPayConfigByAgreementFlow(item: SkuItem) : suspend (CoroutineScope) -> Result<BaseResult?> {
        private val item = item

        override suspend fun invoke(scope: CoroutineScope): Result<BaseResult?> = kotlin.runCatching {
            doAfterCheckLoginStatus {
                if (!item.isSignOnly()) {
                    subscriptionApi.payAndSign(SkuRequest(item.skuId))
                } else {
                    subscriptionApi.sign(SkuRequest(item.skuId))
                }.also {
                    Logger2.debug(
                        "LOG_NET", "支付宝订阅 请求结果 = $it 请求参数 = ${
                            JsonUtils.getJsonString(
                                SkuRequest(
                                    item.skuId
                                )
                            )
                        }"
                    )
                }
            }
        }.onFailure { Logger2.error("LOG_NET", "支付宝订阅 请求错误 ${item.isSignOnly()}", it) }
    }

    /**
     * Initializer for the lazy subscriptionApi; it creates the Retrofit service interface from the
     * shared client.
     */
    object SubscriptionApiFactory : Function0<SubscriptionApi> {
        override fun invoke(): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)
    }
}
