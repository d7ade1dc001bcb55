package billing.debug

import app.billing.WechatUserInfoResponse
import com.ju.wuba.video.browser.billing.debug.DebugSubscriptionViewModel
import kotlinx.coroutines.flow.update

internal suspend fun DebugSubscriptionViewModel.continueWechatLogin(
    wechatCode: String,
    wechatInfo: WechatUserInfoResponse?
) {
    // The login call takes the base URL from current state, and the snapshot it returns is applied
    // before products load.
    val snapshot = repository.loginWithWechatCode(uiState.value.baseUrl, wechatCode, wechatInfo)
    applySnapshot(snapshot)
    // Only the pending flag is cleared here; loading and error state are left to the product load.
    mutableState.update {
        it.copy(
            isWechatLoginPending = false
        )
    }
    // Products load from the snapshot's base URL, so they use the same server the login answered
    // from.
    loadProductsInternal(snapshot.baseUrl, "Loaded products after WeChat login")
}
