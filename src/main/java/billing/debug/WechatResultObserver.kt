/*
 * Turns dispatcher outcomes into view-model changes for as long as observe() runs. A success goes
 * to the model's login step. A failure or cancellation clears the pending flag and appends a log
 * line.
 */
package billing.debug

import com.ju.wuba.video.browser.billing.debug.DebugSubscriptionViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class WechatResultObserver(private val model: DebugSubscriptionViewModel) {
    suspend fun observe() {
        // collectLatest cancels the handler still running for an earlier result as soon as a newer
        // result arrives.
        WechatResultDispatcher.results.collectLatest { result ->
            when (result) {
                is WechatLoginResult.Success -> {
                    model.loginWithWechatResult(result.code, result.wechatUserInfo)
                }
                is WechatLoginResult.Failed -> {
                    // update may rerun this lambda on a concurrent change, so the copy and the log
                    // line are built from the latest state.
                    model.mutableState.update {
                        model.appendLog(it.copy(errorMessage = result.message, isWechatLoginPending = false), "WeChat login failed: ${result.message}")
                    }
                }
                WechatLoginResult.Cancelled -> {
                    model.mutableState.update {
                        model.appendLog(it.copy(isWechatLoginPending = false), "WeChat login cancelled")
                    }
                }
            }
        }
    }
}
