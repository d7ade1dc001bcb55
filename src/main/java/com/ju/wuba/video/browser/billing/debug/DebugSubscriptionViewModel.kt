/*
 * Keeps the debug billing screen's state in one MutableStateFlow and exposes it read-only as
 * uiState. Each user action either edits that flow directly or runs a repository call through
 * launchRequest. Repository results come back as snapshots, which applySnapshot copies into the
 * state along with derived Alipay fields, while products and new orders are merged in place with a
 * log entry. Construction starts a snapshot read and a WeChat result observer, so the state holds
 * defaults until the first read completes.
 */
package com.ju.wuba.video.browser.billing.debug

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.subscribe2.AlipaySdkDebugResult
import app.billing.WechatUserInfoResponse
import billing.debug.DebugSubscriptionRepository
import billing.debug.DebugSubscriptionSnapshot
import billing.debug.DebugSubscriptionUiState
import billing.debug.WechatResultDispatcher
import billing.debug.WechatResultObserver
import billing.debug.continueWechatLogin
import billing.debug.extractAlipayOrderInfo
import billing.debug.parseDebugAlipayPayParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebugSubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    internal val repository = DebugSubscriptionRepository(application.applicationContext)
    /**
     * Kept internal while uiState is the read-only view handed to the UI.
     */
    internal val mutableState = MutableStateFlow(DebugSubscriptionUiState())

    val uiState: StateFlow<DebugSubscriptionUiState> = mutableState.asStateFlow()

    private fun launchRequest(
        successMessage: String,
        block: suspend () -> Unit,
    ) {
        // The block, this view model and the success message all go to LaunchRequestCoroutine; the
        // launch returns at once, so callers never wait for the request.
        viewModelScope.launch(block = LaunchRequestCoroutine(this, block, successMessage))
    }

    // Newest entry first, keeping at most 30 entries.
    internal fun appendLog(state: DebugSubscriptionUiState, message: String): DebugSubscriptionUiState {
        // With 30 logs already held, the new message becomes the first of 31 entries and take(30)
        // drops the oldest one at the end.
        return state.copy(logs = listOf(message).plus(state.logs).take(30))
    }

    internal fun applySnapshot(snapshot: DebugSubscriptionSnapshot) {
        mutableState.update { current ->
            current.copy(
                baseUrl = snapshot.baseUrl,
                loginType = snapshot.loginType,
                accessToken = snapshot.accessToken,
                user = snapshot.user,
                lastOrderNo = snapshot.lastOrderNo,
                lastOrderAmount = snapshot.lastOrderAmount,
                lastPayParams = snapshot.lastPayParams,
                alipayParamsSummary = parseDebugAlipayPayParams(snapshot.lastPayParams),
                // Non-JSON pay params are used as the raw order info string.
                alipayOrderInfo = snapshot.lastPayParams.takeIf { payParams ->
                    val normalized = payParams.trim()
                    // The check runs on a trimmed copy, but takeIf keeps the untrimmed original;
                    // blank text or anything starting with a JSON brace or bracket yields null, so
                    // "  {\"a\":1}" gives null.
                    normalized.isNotBlank() && !normalized.startsWith("{") && !normalized.startsWith("[")
                },
            )
        }
    }

    init {
        // Two separate coroutines, so observing WeChat results does not wait for the snapshot read
        // to finish.
        viewModelScope.launch {
            val snapshot = repository.readSnapshot()
            applySnapshot(snapshot)
        }
        viewModelScope.launch {
            WechatResultObserver(this@DebugSubscriptionViewModel).observe()
        }
    }

    fun prepareWechatLogin() {
        // The dispatcher is marked pending before the state shows the login as pending and clears
        // any earlier error.
        WechatResultDispatcher.markPending()
        mutableState.update { current ->
            appendLog(
                state = current.copy(
                    isWechatLoginPending = true,
                    errorMessage = null,
                ),
                message = "Waiting for WeChat auth callback",
            )
        }
    }

    /**
     * The code and the optional user info are passed unchanged to continueWechatLogin inside
     * launchRequest.
     */
    internal fun loginWithWechatResult(code: String, result: WechatUserInfoResponse?) {
        launchRequest("WeChat login success") {
            continueWechatLogin(code, result)
        }
    }

    /**
     * These input handlers only change in-memory state; the base URL is stored only when
     * saveBaseUrl runs.
     */
    fun onBaseUrlChanged(value: String) {
        mutableState.update { it.copy(baseUrl = value) }
    }

    fun onTestUserIdChanged(value: String) {
        mutableState.update { it.copy(testUserId = value) }
    }

    fun onTestNicknameChanged(value: String) {
        mutableState.update { it.copy(testNickname = value) }
    }

    fun saveBaseUrl() {
        launchRequest("Saved base URL") {
            // Reads the base URL when the block runs, then replaces the state's stored fields with
            // the snapshot returned by the save.
            val snapshot = repository.saveBaseUrl(uiState.value.baseUrl)
            applySnapshot(snapshot)
        }
    }

    fun loginWithTest() {
        // A blank user id falls back to "10001", and a blank nickname is built from the resolved
        // id, so two blank fields give "DebugUser10001".
        val userId = uiState.value.testUserId.ifBlank { "10001" }
        val nickname = uiState.value.testNickname.ifBlank { "DebugUser$userId" }
        launchRequest("Test login success: $nickname", LoginWithTestCoroutine(this, userId, nickname))
    }

    fun refreshUserInfo() {
        launchRequest("User info refreshed") {
            val snapshot = repository.refreshUserInfo()
            applySnapshot(snapshot)
        }
    }

    fun loadProducts() {
        launchRequest("Loaded products") {
            loadProductsInternal(uiState.value.baseUrl, "Loaded products")
        }
    }

    fun createOrder(productId: String) {
        launchRequest("Created order for $productId") {
            val order = repository.createOrder(productId)
            // The snapshot is read again after the order is created so the stored order number,
            // amount and pay params fill the state. Only order fields change here, and
            // alipayOrderInfo comes from the order's own payParams rather than from the rule in
            // applySnapshot.
            val snapshot = repository.readSnapshot()
            mutableState.update { current ->
                appendLog(
                    state = current.copy(
                        lastOrderNo = snapshot.lastOrderNo,
                        lastOrderAmount = snapshot.lastOrderAmount,
                        lastPayParams = snapshot.lastPayParams,
                        alipayParamsSummary = parseDebugAlipayPayParams(snapshot.lastPayParams),
                        alipayOrderInfo = order.payParams.extractAlipayOrderInfo(),
                        errorMessage = null,
                    ),
                    message = "Order created: ${order.orderNo}",
                )
            }
        }
    }

    fun onAlipayPayFinished(result: AlipaySdkDebugResult) {
        // A blank resultStatus is shown as "success/wait" or "failure", depending on
        // isSuccessOrWaiting.
        val prefix = if (result.isSuccessOrWaiting) {
            "Alipay SDK returned ${result.resultStatus.ifBlank { "success/wait" }}"
        } else {
            "Alipay SDK returned ${result.resultStatus.ifBlank { "failure" }}"
        }
        // An existing error is kept; the memo fills errorMessage only when no error is set and the
        // memo is not blank.
        mutableState.update { current ->
            appendLog(
                state = current.copy(
                    lastAlipayResultStatus = result.resultStatus,
                    lastAlipayMemo = result.memo,
                    lastAlipayResultSummary = result.sanitizedResult,
                    errorMessage = current.errorMessage ?: result.memo.takeIf { it.isNotBlank() },
                ),
                message = prefix,
            )
        }
    }

    fun clearSession() {
        launchRequest("Cleared debug session") {
            val snapshot = repository.clearSession()
            applySnapshot(snapshot)
            // Runs after applySnapshot, so the Alipay fields it derived from the cleared snapshot
            // are forced to null here. Logs and errorMessage are left unchanged.
            mutableState.update {
                it.copy(
                    products = emptyList(),
                    alipayParamsSummary = null,
                    alipayOrderInfo = null,
                    lastAlipayResultStatus = "",
                    lastAlipayMemo = "",
                    lastAlipayResultSummary = "",
                    isWechatLoginPending = false,
                )
            }
        }
    }

    internal suspend fun loadProductsInternal(baseUrl: String, successMessage: String) {
        // On success the products replace the old list, errorMessage is cleared, and the given
        // success message is logged.
        val products = repository.loadProducts(baseUrl)
        mutableState.update { current ->
            appendLog(
                state = current.copy(products = products, errorMessage = null),
                message = successMessage,
            )
        }
    }
}
