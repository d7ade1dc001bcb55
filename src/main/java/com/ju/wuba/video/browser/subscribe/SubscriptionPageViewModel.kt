/*
 * Runs a subscription purchase screen. It loads products into a StateFlow of page state, creates
 * an order for the chosen product and asks the view, through one-shot events, to launch Alipay. It
 * then polls the repository until the order is paid, closed or timed out. The usual path is
 * purchaseProduct, then the LaunchAlipay event, then onAlipayPayFinished, then
 * startPollingCurrentOrder, ending in handlePaidOrder or handlePollingFailure. A missing token or
 * an HTTP 401 stores the interrupted step in pendingAction and emits a login request;
 * onWechatLoginSuccess replays that step and onWechatLoginFailed drops it. currentOrderNo in state
 * marks the order in flight, and the paid, failed and login-failed paths reset it to empty.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.LoginInfo
import app.config.UserInfoUpdater
import app.datastore.Logger2
import app.subscribe2.AlipaySdkDebugResult
import app.subscribe2.isPaySuccess
import app.subscribe2.isPayWait
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionOrderStatusDto
import app.subscription.SubscriptionPageState
import app.subscription.SubscriptionProductDto
import app.subscription.SubscriptionProductUiModel
import app.subscription.SubscriptionRepository
import app.subscription.extractAlipayOrderInfo
import app.subscription.findPermanentRetainOffer
import app.subscription.isClosedOrCancelled
import app.subscription.isPaid
import app.subscription.isPending
import app.subscription.selectedProduct
import app.subscription.toLoginInfo
import app.subscription.toSubscriptionUiModels
import billing.debug.diagnoseAlipayOrderInfo
import billing.debug.sanitizeAlipayOrderInfoForLog
import billing.refreshSubUserStatus
import com.google.gson.JsonElement
import app.config.AppConfig
import com.ju.wuba.video.browser.billing.login.subscriptionAccessTokenOrNull
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Both dependencies have defaults, so the class can be built without arguments. The login lambda
 * is called again at every token lookup, so a login finished in the meantime is picked up.
 */
class SubscriptionPageViewModel internal constructor(
    private val repository: SubscriptionRepository = SubscriptionRepository(),
    private val currentLoginInfoProvider: () -> LoginInfo = { AppConfig.getLoginInfo() },
) : ViewModel() {

    private val _uiState = MutableStateFlow(SubscriptionPageState())
    val uiState: StateFlow<SubscriptionPageState> = _uiState.asStateFlow()

    // Events are sent with tryEmit. With no collector they are dropped, and with a slow collector
    // only one extra event is buffered, so an event sent while nothing collects is lost.
    private val _events = MutableSharedFlow<SubscriptionEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<SubscriptionEvent> = _events.asSharedFlow()

    // Holds at most one polling coroutine; a new poll cancels the old one first.
    private var pollingJob: Job? = null
    // The step to retry after a WeChat login; a later login request overwrites it.
    private var pendingAction: PendingAction? = null

    fun loadProducts() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            runCatching {
                repository.loadProducts()
            }.onSuccess { products ->
                applyProducts(products)
            }.onFailure { throwable ->
                val message = repository.readErrorMessage(throwable)
                _uiState.update {
                    it.copy(isLoading = false, errorMessage = message)
                }
                _events.tryEmit(SubscriptionEvent.ShowMessage(message))
            }
        }
    }

    // Restarts polling for an order still in state, for example after a login request interrupted
    // confirmation.
    fun resumeConfirmationIfNeeded() {
        val state = _uiState.value
        if (state.currentOrderNo.isBlank()) {
            return
        }
        // Payment still running in the Alipay SDK or an order is being created: nothing to resume yet.
        if (state.awaitingAlipayResult || state.isCreatingOrder) {
            return
        }
        // Avoids restarting a poll that is still running, which would reset its attempt count.
        if (pollingJob?.isActive == true) {
            return
        }
        startPollingCurrentOrder()
    }

    fun selectProduct(productId: String) {
        _uiState.update { it.copy(selectedProductId = productId) }
    }

    fun purchaseSelected() {
        // Returns early while the state reports a payment flow in progress, so a repeated tap does
        // not create a second order. purchaseProduct itself does not make this check.
        if (_uiState.value.isPaymentFlowInProgress) {
            return
        }
        val product = _uiState.value.selectedProduct()
        if (product == null) {
            _events.tryEmit(SubscriptionEvent.ShowMessage("暂无可购买会员"))
            return
        }
        purchaseProduct(product.productId)
    }

    fun purchaseRetainOffer(productId: String?) {
        // An explicit id wins over the state's permanent retain offer; if neither exists, only a
        // message is shown.
        val targetProductId = productId ?: _uiState.value.permanentRetainOffer?.productId
        if (targetProductId.isNullOrBlank()) {
            _events.tryEmit(SubscriptionEvent.ShowMessage("暂无可购买会员"))
            return
        }
        // Selecting first makes handlePaidOrder's selectedProduct lookup find this product.
        selectProduct(targetProductId)
        purchaseProduct(targetProductId)
    }

    fun purchaseProduct(productId: String) {
        viewModelScope.launch {
            // With no token, requestLogin stores Purchase(productId) and this coroutine ends; a
            // later onWechatLoginSuccess calls purchaseProduct again with the same id.
            val accessToken = currentTokenOrRequestLogin(PendingAction.Purchase(productId)) ?: return@launch
            _uiState.update {
                it.copy(
                    isCreatingOrder = true,
                    isConfirmingPayment = false,
                    awaitingAlipayResult = false,
                    errorMessage = null,
                )
            }
            val order = runCatching { repository.createOrder(accessToken, productId) }.getOrElse { throwable ->
                if (throwable.isUnauthorized()) {
                    requestLogin(PendingAction.Purchase(productId))
                } else {
                    val message = repository.readErrorMessage(throwable)
                    _uiState.update {
                        it.copy(
                            isCreatingOrder = false,
                            isConfirmingPayment = false,
                            awaitingAlipayResult = false,
                            errorMessage = message,
                        )
                    }
                    _events.tryEmit(SubscriptionEvent.ShowMessage(message))
                }
                return@launch
            }
            // The pending action is cleared only once an order exists, so a retry request survives
            // until then.
            pendingAction = null
            val payParamsType = describePayParamsType(order.payParams)
            val payParamsPreview = renderPayParamsForLog(order.payParams)
            val orderInfo = order.extractAlipayOrderInfo()
            // Diagnosis uses the extracted order info when there is one, and the raw preview
            // otherwise; the preview is sanitized before it is logged.
            val payParamsSummary = diagnoseAlipayOrderInfo(orderInfo ?: payParamsPreview)
            Logger2.debug(
                "LOG_PAY",
                "PayBack createOrder productId=$productId, orderNo=${order.orderNo}, payParamsType=$payParamsType, payParamsLength=${payParamsPreview.length}, orderInfoSummary=${payParamsSummary?.toCompactLogString() ?: "unavailable"}, payParamsPreview=${sanitizeAlipayOrderInfoForLog(payParamsPreview)}"
            )
            // Without order info, the order number is not saved and Alipay is not launched.
            if (orderInfo.isNullOrBlank()) {
                _uiState.update {
                    it.copy(
                        isCreatingOrder = false,
                        errorMessage = "支付参数异常，请稍后重试",
                    )
                }
                _events.tryEmit(SubscriptionEvent.ShowMessage("支付参数异常，请稍后重试"))
                return@launch
            }
            // The order number and awaitingAlipayResult are set before the launch event, so
            // resumeConfirmationIfNeeded will not start polling while the SDK is still open.
            _uiState.update {
                it.copy(
                    isCreatingOrder = false,
                    isConfirmingPayment = false,
                    currentOrderNo = order.orderNo,
                    awaitingAlipayResult = true,
                    errorMessage = null,
                )
            }
            _events.tryEmit(SubscriptionEvent.LaunchAlipay(orderInfo = orderInfo))
        }
    }

    fun startPollingCurrentOrder() {
        // The order number is read once, so this job keeps checking the same order even if state
        // changes later.
        val orderNo = _uiState.value.currentOrderNo
        if (orderNo.isBlank()) {
            return
        }
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isCreatingOrder = false,
                    isConfirmingPayment = true,
                    errorMessage = null,
                )
            }
            // 300_000 / 3_000 gives 100 attempts, each followed by one 3 s wait, so about five
            // minutes plus request time.
            repeat(POLL_TIMEOUT_MS / POLL_INTERVAL_MS) {
                // The token is read again on each round. If it is gone, the poll ends with
                // ConfirmOrder pending, and currentOrderNo is kept so it can resume after login.
                val accessToken = currentTokenOrRequestLogin(PendingAction.ConfirmOrder) ?: return@launch
                val orderStatus = runCatching {
                    repository.verifyOrder(accessToken, orderNo)
                }.getOrElse { throwable ->
                    if (throwable.isUnauthorized()) {
                        requestLogin(PendingAction.ConfirmOrder)
                        return@launch
                    }
                    // A non-401 failure counts as an attempt. return@repeat skips the trailing
                    // delay, so the wait happens only once.
                    Logger2.error("LOG_PAY", "Verify payment order failed orderNo=$orderNo", throwable)
                    delay(POLL_INTERVAL_MS.toLong())
                    return@repeat
                }
                when {
                    orderStatus.isPaid() -> {
                        handlePaidOrder(accessToken, orderStatus)
                        return@launch
                    }

                    // A pending order falls through to the delay. An unrecognised status also
                    // keeps waiting, but is logged.
                    orderStatus.isPending() -> Unit
                    orderStatus.isClosedOrCancelled() -> {
                        handlePollingFailure("支付未完成")
                        return@launch
                    }

                    else -> {
                        Logger2.debug("LOG_PAY", "Verify payment order keeps waiting orderNo=$orderNo, status=${orderStatus.status}")
                    }
                }
                delay(POLL_INTERVAL_MS.toLong())
            }
            // Reached only when all attempts pass without a paid or closed status.
            handlePollingFailure("支付结果确认中，请稍后在会员状态中查看")
        }
    }

    fun onAlipayPayFinished(result: AlipaySdkDebugResult) {
        val orderNo = _uiState.value.currentOrderNo
        // A result with no order in state is ignored.
        if (orderNo.isBlank()) {
            return
        }
        _uiState.update { it.copy(isCreatingOrder = false, awaitingAlipayResult = false) }
        when {
            // Both success and wait results defer to the server's order status instead of ending
            // the flow here.
            isPaySuccess(result.resultStatus) || isPayWait(result.resultStatus) -> startPollingCurrentOrder()
            // Status 6001 ends the flow with its own message and skips polling.
            result.resultStatus == "6001" -> handlePollingFailure("已取消支付")
            else -> {
                // Falls back in order: memo, sub_msg, msg, status code, fixed text. For example, a
                // blank memo and a raw result of "sub_msg":"X" give "支付失败：X".
                val message = result.memo.takeIf { it.isNotBlank() }
                    ?: extractJsonStringValue(result.rawResult, "sub_msg")?.takeIf { it.isNotBlank() }?.let { "支付失败：$it" }
                    ?: extractJsonStringValue(result.rawResult, "msg")?.takeIf { it.isNotBlank() }?.let { "支付失败：$it" }
                    ?: result.resultStatus.takeIf { it.isNotBlank() }?.let { "支付失败，请稍后重试（$it）" }
                    ?: "支付失败，请稍后重试"
                handlePollingFailure(message)
            }
        }
    }

    fun onWechatLoginSuccess() {
        // Cleared before replay, so a replay that needs login again stores a fresh action.
        val action = pendingAction
        pendingAction = null
        when (action) {
            is PendingAction.Purchase -> purchaseProduct(action.productId)
            // requestLogin already cleared the busy flags, so resume's guards pass as long as the
            // order number is still in state.
            PendingAction.ConfirmOrder -> resumeConfirmationIfNeeded()
            null -> Unit
        }
    }

    fun onWechatLoginFailed(message: String? = null) {
        val errorMessage = message ?: "微信登录失败"
        pendingAction = null
        // A failed login drops the pending step and the current order, so confirmation of that
        // order will not resume.
        cancelPolling()
        _uiState.update {
            it.copy(
                isCreatingOrder = false,
                isConfirmingPayment = false,
                currentOrderNo = "",
                awaitingAlipayResult = false,
                errorMessage = errorMessage,
            )
        }
        _events.tryEmit(SubscriptionEvent.ShowMessage(errorMessage))
    }

    override fun onCleared() {
        super.onCleared()
        cancelPolling()
    }

    private suspend fun handlePaidOrder(accessToken: String, order: SubscriptionOrderStatusDto) {
        // Picks the product to report: the selected product first, then the product whose id
        // matches the order, else one built from the order's own fields.
        val purchasedProduct = _uiState.value.selectedProduct()
            ?: _uiState.value.products.firstOrNull { it.productId == order.productId }
            ?: SubscriptionProductUiModel(
                productId = order.productId,
                name = order.productName,
                priceText = order.amount?.toPlainString().orEmpty(),
                durationText = "",
                benefitText = "",
                isPermanent = false,
                sort = Int.MAX_VALUE,
            )
        // A non-401 failure here yields null and the order is still reported paid. A 401 returns
        // before state is cleared, so the order number stays and confirmation resumes after login.
        val refreshedLoginInfo = runCatching {
            repository.getUserInfo(accessToken).toLoginInfo(accessToken)
        }.getOrElse { throwable ->
            if (throwable.isUnauthorized()) {
                requestLogin(PendingAction.ConfirmOrder)
                return
            }
            null
        }
        refreshedLoginInfo?.let {
            UserInfoUpdater.updateUserInfo(it)
            refreshSubUserStatus()
        }
        // When called from the polling job, this cancels that same job. The state update and
        // tryEmit below do not suspend, so they still run.
        cancelPolling()
        _uiState.update {
            it.copy(
                isCreatingOrder = false,
                isConfirmingPayment = false,
                currentOrderNo = "",
                awaitingAlipayResult = false,
                errorMessage = null,
            )
        }
        _events.tryEmit(SubscriptionEvent.OrderPaid(order.orderNo, purchasedProduct))
    }

    private fun currentTokenOrRequestLogin(pendingAction: PendingAction): String? {
        // A blank token counts as missing.
        val accessToken = currentLoginInfoProvider().subscriptionAccessTokenOrNull()
        if (accessToken.isNullOrBlank()) {
            requestLogin(pendingAction)
            return null
        }
        return accessToken
    }

    // Clears the busy flags but keeps currentOrderNo, so an interrupted confirmation can resume.
    private fun requestLogin(pendingAction: PendingAction) {
        this.pendingAction = pendingAction
        _uiState.update {
            it.copy(
                isCreatingOrder = false,
                isConfirmingPayment = false,
                awaitingAlipayResult = false,
            )
        }
        _events.tryEmit(SubscriptionEvent.RequestWechatLogin)
    }

    private fun applyProducts(products: List<SubscriptionProductDto>) {
        val mappedProducts = products.toSubscriptionUiModels()
        val currentSelected = _uiState.value.selectedProductId
        // Keeps the previous selection if it is still offered, otherwise takes the first product,
        // or "" when the list is empty. For example, a selected "b" with a new list [a, c] gives
        // "a".
        val selectedProductId = when {
            mappedProducts.any { it.productId == currentSelected } -> currentSelected
            else -> mappedProducts.firstOrNull()?.productId.orEmpty()
        }
        _uiState.update {
            it.copy(
                isLoading = false,
                products = mappedProducts,
                selectedProductId = selectedProductId,
                permanentRetainOffer = products.findPermanentRetainOffer(),
                errorMessage = null,
            )
        }
    }

    private fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    // Also used outside polling, for cancelled or failed Alipay results, to clear the order and
    // show a message.
    private fun handlePollingFailure(message: String) {
        cancelPolling()
        _uiState.update {
            it.copy(
                isCreatingOrder = false,
                isConfirmingPayment = false,
                awaitingAlipayResult = false,
                currentOrderNo = "",
                errorMessage = message,
            )
        }
        _events.tryEmit(SubscriptionEvent.ShowMessage(message))
    }

    private fun Throwable.isUnauthorized(): Boolean {
        // Only a retrofit HttpException with code 401 counts; network errors do not.
        return this is HttpException && code() == HttpURLConnection.HTTP_UNAUTHORIZED
    }

    // Produces a short type label for the order-creation log line.
    private fun describePayParamsType(payParams: JsonElement?): String {
        return when {
            payParams == null || payParams.isJsonNull -> "null"
            payParams.isJsonPrimitive && payParams.asJsonPrimitive.isString -> "string"
            payParams.isJsonPrimitive -> "primitive"
            payParams.isJsonArray -> "array"
            payParams.isJsonObject -> "object"
            else -> payParams::class.java.simpleName
        }
    }

    private fun renderPayParamsForLog(payParams: JsonElement?): String {
        return when {
            payParams == null || payParams.isJsonNull -> ""
            // A string primitive is unwrapped, so the logged length counts its text without JSON
            // quotes.
            payParams.isJsonPrimitive && payParams.asJsonPrimitive.isString -> payParams.asJsonPrimitive.asString
            else -> payParams.toString()
        }
    }

    // Pulls a string field out of the raw SDK result text without parsing it as JSON.
    private fun extractJsonStringValue(json: String, key: String): String? {
        if (json.isBlank()) {
            return null
        }
        // The key is inserted into the pattern as-is. Only non-empty values without inner quotes
        // match, so "msg":"ok" gives ok, while an escaped quote cuts the value short.
        val regex = Regex("\"" + key + "\"\\s*:\\s*\"([^\"]+)\"")
        return regex.find(json)?.groupValues?.getOrNull(1)
    }

    // The two steps that can be waiting on a login: buying a product, or confirming the current
    // order.
    private sealed interface PendingAction {
        data class Purchase(val productId: String) : PendingAction
        data object ConfirmOrder : PendingAction
    }

    companion object {
        /**
         * Polling waits this long after each attempt; the timeout divided by it sets the number of
         * attempts.
         */
        const val POLL_INTERVAL_MS: Int = 3_000
        private const val POLL_TIMEOUT_MS: Int = 300_000
    }
}
