/*
 * Runs the subscribe screen's payment. It picks a payment type from the installed apps and keeps
 * the selected SKU; pay then runs PayActionCoroutine on viewModelScope, which creates the order
 * and hands it to Alipay or WeChat. Progress goes out through flows: paying and wxLoginLoading
 * combine into payLoading, orderQuerying is exposed as orderLoading, and mainTab fires after the
 * payment step. orderQueryInject adds a resume observer that reads the stored order number and
 * queries it, sending the outcome through OrderResultCollector to the screen and flowPaySuccess.
 * Each shared flow has one extra buffer slot, so a single emit doesn't wait for a slow collector,
 * and values emitted with no collector are lost.
 */
package com.ju.wuba.video.browser.billing.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.ApiResponse
import app.billing.DataStatus
import app.billing.LoginInfo
import app.billing.OrderQuery
import app.billing.WechatPayOrder
import app.billing.toPayReq
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.queryTradedNo
import app.json.JsonUtils
import app.subscribe2.AlipayPay
import app.subscribe2.OrderCallback
import app.subscribe2.PayActionCoroutine
import app.subscribe2.WeChatPayCallback
import billing.BillingWrapper
import billing.clearOrderNo
import billing.SkuConfigFlow
import billing.SkuItemListToken
import billing.flowPaySuccess
import billing.isAliPayAvailable
import billing.isWechatAvailable
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.WechatLoginHelper
import com.ju.wuba.video.browser.billing.login.WechatPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * 订阅支付：选中的 SKU 和支付方式、下单（PayActionCoroutine）、拉起支付宝/微信、回到前台后查询订单。
 * 是否已付款只由服务端的订单查询和用户信息决定。
 */
class SubscribeViewModel : ViewModel() {

    /** 1 支付宝，0 微信，-1 没有可用的支付方式 */
    val payType = MutableLiveData<Int>()

    /**
     * Set by the screen; pay reads it once when called, so a later change does not affect a
     * payment already started.
     */
    val skuItem = MutableLiveData<SkuItem?>()

    /** The stored SKU list, again each time BillingWrapper.getSkuConfig saves a new one. */
    val skuItems: Flow<List<SkuItem>> = PrivacyPlayerApplication.context?.let { context ->
        SkuConfigFlow(context.getDataStore().data).map { json ->
            runCatching { JsonUtils.gson.fromJson<List<SkuItem>>(json, SkuItemListToken().type) }
                .getOrNull().orEmpty()
        }
    } ?: emptyFlow()

    /** Order creation failures (PayActionCoroutine). */
    val payResult = MutableSharedFlow<DataStatus<OrderQuery>>(extraBufferCapacity = 1)

    /** True while an order is being created. */
    val paying = MutableStateFlow(false)

    /** Emits true when a tap arrives while a payment is still running. */
    val processing = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Held by PayActionCoroutine, so only one payment runs at a time. */
    val payLock = Mutex()

    /** A refreshed login that is already VIP, so no order was created. */
    val userInfo = MutableSharedFlow<LoginInfo>(extraBufferCapacity = 1)

    /** The stored login and its changes, and the login PayActionCoroutine found to be VIP. */
    val userState: Flow<LoginInfo> = merge(LoginHelper.userInfoFlow, userInfo)

    /** Emits once a payment was handed to the payment app. */
    val mainTab = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Mirrors isProcessing of the WeChat login states passed to onWxLoginState.
     */
    private val wxLoginLoading = MutableStateFlow(false)
    /**
     * True only while the query started from orderQueryInject runs; the finally block resets it
     * even when the query fails.
     */
    private val orderQuerying = MutableStateFlow(false)

    /** Creating an order or waiting for the WeChat login. */
    val payLoading: Flow<Boolean> = combine(paying, wxLoginLoading) { creating, loggingIn -> creating || loggingIn }

    /** Querying the order after returning from the payment app. */
    val orderLoading: StateFlow<Boolean> = orderQuerying

    /**
     * Returns the order-query loading only, not payLoading.
     */
    fun isLoading(): Flow<Boolean> = orderLoading

    /** SKU id and payment name of the last payment started, for the tracking events. */
    var paySkuId: String = ""
    /**
     * A copy of getPayTypeName taken when pay starts, so a later change of payType does not alter
     * the events of the running payment.
     */
    var cachedPayType2: String = ""

    /**
     * Needs a JVM name of its own because its plain getter would clash with the getPayTypeName
     * function.
     */
    val payTypeName: String
        @JvmName("payTypeNameValue") get() = getPayTypeName()

    /**
     * Example: payType 1 gives 支付宝, 0 gives 微信, and -1 or an unset value gives an empty string.
     */
    fun getPayTypeName(): String = when (payType.value) {
        1 -> "支付宝"
        0 -> "微信"
        else -> ""
    }

    /**
     * The JVM name differs because the payType property's getter already compiles to getPayType().
     */
    @JvmName("payTypeNameOf")
    fun getPayType(): String = getPayTypeName()

    /** Alipay first, then WeChat, else none, as the installed apps allow. */
    suspend fun asyncInitPayTypes() {
        // The app checks run on IO; the assignment below runs back on the caller's context, and
        // LiveData.value may only be set on the main thread.
        val type = withContext(Dispatchers.IO) {
            // Example: both apps installed gives 1, since Alipay is checked first; only WeChat
            // gives 0; neither gives -1, which pay treats as having no payment method.
            if (isAliPayAvailable()) 1
            else if (isWechatAvailable()) 0
            else -1
        }
        payType.value = type
    }

    fun onWxLoginState(state: DataStatus<LoginInfo>) {
        // Only the processing flag is kept from each state.
        wxLoginLoading.value = state.isProcessing
    }

    /**
     * Buys the selected SKU with the selected payment; dismiss is called when there is nothing to
     * buy or no payment, both callbacks once the payment was handed on.
     */
    fun pay(
        activity: FragmentActivity,
        dismiss: (() -> Unit)? = null,
        onPaySuccessCallback: (() -> Unit)? = null,
    ) {
        // Both values are read once at the start; an unset payType counts as -1.
        val item = skuItem.value
        val type = payType.value ?: -1
        // Example: a SKU is selected but payType is -1, so the call is logged, dismiss is called
        // and no order is created.
        if (item == null || type < 0) {
            Logger2.debug("LOG_PAY", "没有选中的sku或可用的支付方式 sku=$item payType=$type")
            dismiss?.invoke()
            return
        }
        // Recorded before launching, so tracking sees the values of this payment even if the
        // selection changes meanwhile.
        paySkuId = item.skuId.toString()
        cachedPayType2 = getPayTypeName()
        // Runs in viewModelScope, so clearing the view model cancels an unfinished payment
        // together with the callbacks after it.
        viewModelScope.launch {
            // Suspends until PayActionCoroutine returns; then dismiss, onPaySuccessCallback and
            // the mainTab emit follow in that order.
            PayActionCoroutine(type, activity, item, this@SubscribeViewModel).invoke()
            dismiss?.invoke()
            onPaySuccessCallback?.invoke()
            mainTab.emit(true)
        }
    }

    suspend fun payByAli(body: String, activity: Activity): Boolean = AlipayPay.pay(body, activity)

    /** Sign-only SKUs: the agreement string opens Alipay's signing page. */
    fun payByAliAgree(activity: Activity, body: String) {
        // The body is URL-encoded as UTF-8, so its own & and = characters can't split the orderStr
        // query parameter.
        val uri = Uri.parse(
            "alipays://platformapi/startapp?appId=60000157&orderStr=" + URLEncoder.encode(body, "UTF-8")
        )
        // Wrapped because startActivity throws ActivityNotFoundException when no app handles the
        // alipays scheme; such a failure is only logged.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            .onFailure { Logger2.error("LOG_PAY", "支付宝签约拉起失败", it) }
    }

    fun payByWeChat(order: WechatPayOrder) {
        // Returns quietly, with no payment started, when the application context is not available.
        val context = PrivacyPlayerApplication.context ?: return
        WechatLoginHelper.init(context, "YOUR_WECHAT_APP_ID")
        // WeChatPayCallback receives this view model; registerPayResult separately collects
        // WechatPayHelper.payResultFlow.
        WechatPayHelper.pay(WechatLoginHelper.getWXAPI(), order.toPayReq(), WeChatPayCallback(this))
    }

    /** WeChat pay results while owner lives: success, or fail(errorCode, extData). */
    fun registerPayResult(owner: LifecycleOwner, success: () -> Unit, fail: (String, String) -> Unit) {
        // lifecycleScope cancels the collection when owner is destroyed; each call adds one more
        // collector, so two calls report every result twice.
        owner.lifecycleScope.launch {
            WechatPayHelper.payResultFlow.collect { result ->
                if (result.isSuccess) success() else fail(result.errorCode.toString(), result.extData)
            }
        }
    }

    fun registerPayResult(owner: LifecycleOwner, success: () -> Unit, fail: () -> Unit) {
        // Adapter for callers that only need to know the payment failed; errorCode and extData are
        // dropped.
        registerPayResult(owner, success) { _, _ -> fail() }
    }

    /**
     * Each time owner resumes (back from the payment app) the stored order is queried; its
     * outcome goes to callback, and onSuccess runs for a paid order.
     */
    fun orderQueryInject(owner: LifecycleOwner, callback: OrderCallback? = null, onSuccess: (() -> Unit)? = null) {
        // Each call adds another observer, so calling it twice runs two queries on every resume.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // onResume fires on the first resume as well, so an order number left stored from
            // earlier is queried as soon as the screen opens.
            override fun onResume(owner: LifecycleOwner) {
                owner.lifecycleScope.launch {
                    // Nothing to query without a stored order number.
                    val context = PrivacyPlayerApplication.context ?: return@launch
                    // firstOrNull takes the current stored value only; a missing key gives an
                    // empty string.
                    val orderNo = context.getDataStore().data.map { it[queryTradedNo].orEmpty() }.firstOrNull()
                    // With no stored number the method returns before the loading flag is touched.
                    if (orderNo.isNullOrBlank()) return@launch
                    orderQuerying.value = true
                    // finally resets the flag when orderQuery returns or throws, including on
                    // cancellation when owner is destroyed.
                    try {
                        BillingWrapper.orderQuery(flow = OrderResultCollector(callback, onSuccess))
                    } finally {
                        orderQuerying.value = false
                    }
                }
            }
        })
    }

    /**
     * Turns each query state into at most one outcome: error, paid, expired or still pending; a
     * state that has neither an exception nor an order is skipped.
     */
    private class OrderResultCollector(
        private val callback: OrderCallback?,
        private val onSuccess: (() -> Unit)?,
    ) : FlowCollector<DataStatus<OrderQuery>> {
        override suspend fun emit(value: DataStatus<OrderQuery>) {
            val exception = value.exception
            val order = value.result
            when {
                // An exception wins over any result carried in the same state.
                exception != null -> callback?.onError(exception)
                order == null -> return
                // The checks run in order, so a paid order is handled as paid even if it is also
                // marked expired.
                order.isSuccess -> {
                    // Published before the screen's callbacks, so listeners of flowPaySuccess hear
                    // of the payment as well.
                    flowPaySuccess.emit(ApiResponse(order))
                    callback?.onOrderSuccess(order)
                    onSuccess?.invoke()
                    // A callback reads the stored number for its events and clears it itself.
                    if (callback == null) clearOrderNo()
                }
                order.isExpired -> {
                    callback?.onOrderTimeOut(order)
                    // The same rule as for a paid order: without a callback the expired order is
                    // cleared here, so it is not queried again.
                    if (callback == null) clearOrderNo()
                }
                else -> callback?.onOrderProcess(order)
            }
        }
    }
}
