package app.launch

import androidx.lifecycle.Lifecycle
import app.media.AndroidHandlers
import com.ju.wuba.video.browser.open.OpenActivity

/**
 * OpenActivity 中按 loadId 分派的定时任务
 */
class OpenActivityRunnable(
    val activity: OpenActivity,
    val loadId: Int
): Runnable {
    override fun run() {
        // loadId picks the task: 0 splash-ad timeout, 1 normal finish, 2 overall timeout; any other
        // value only cancels the pending finish.
        when (loadId) {
            0 -> {
                activity.logCurrentTrace("splashAdOneTimeOutRunnable fired")
                // The finish task is cancelled first so it cannot run the completion flow on top
                // of the timeout state.
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
                val state = activity.CacheSplashState()
                val container = activity.stateContainer
                container.currentState = state
                container.handleEvent(Lifecycle.Event.ON_CREATE)
            }

            1 -> {
                activity.completeSplashFlow(reason = "finishRunnable", fromTimeOut = false)
            }

            2 -> {
                // Unlike loadId 1, the timeout path forces a skip.
                activity.completeSplashFlow(reason = "timeOutRunnable", fromTimeOut = true)
            }

            else -> {
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
            }
        }
    }
}
