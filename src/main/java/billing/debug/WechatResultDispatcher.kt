/*
 * Delivers at most one WeChat login outcome per markPending() call to collectors of results. The
 * first dispatch call after arming atomically clears the flag and emits. Any dispatch made while
 * the flag is clear returns false and emits nothing.
 */
package billing.debug

import app.billing.WechatUserInfoResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.atomic.AtomicBoolean

object WechatResultDispatcher {
    // Only the first result after markPending() is delivered; later ones are dropped.
    private val pending = AtomicBoolean(false)
    /**
     * There is no replay, so a result emitted while nothing collects is lost. The one-slot extra
     * buffer lets tryEmit hand a value to a busy collector without suspending.
     */
    private val mutableResults = MutableSharedFlow<WechatLoginResult>(extraBufferCapacity = 1)
    val results: SharedFlow<WechatLoginResult> = mutableResults.asSharedFlow()

    fun markPending() {
        pending.set(true)
    }

    fun dispatchSuccess(code: String, wechatUserInfo: WechatUserInfoResponse?): Boolean {
        // Because compareAndSet only succeeds once, only one of several racing dispatches can win
        // and emit.
        if (!pending.compareAndSet(true, false)) return false
        mutableResults.tryEmit(WechatLoginResult.Success(code, wechatUserInfo))
        return true
    }

    fun dispatchCancelled(): Boolean {
        if (!pending.compareAndSet(true, false)) return false
        mutableResults.tryEmit(WechatLoginResult.Cancelled)
        return true
    }

    fun dispatchFailure(message: String): Boolean {
        if (!pending.compareAndSet(true, false)) return false
        mutableResults.tryEmit(WechatLoginResult.Failed(message))
        return true
    }
}
