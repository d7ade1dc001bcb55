package app.launch

import androidx.lifecycle.Lifecycle
import app.media.AndroidHandlers
import com.ju.wuba.video.browser.open.OpenActivity

/**
 * OpenActivity 中按 type 分派的定时任务
 */
class OpenActivityRunnable(
    val activity: OpenActivity,
    val type: Int
): Runnable {
    override fun run() {
        // type picks the task: 0 splash-ad timeout, 1 normal finish, 2 overall timeout; any other
        // value only cancels the pending finish.
        when (type) {
            0 -> {
                OpenActivity.logCurrentTrace(activity, "splashAdOneTimeOutRunnable fired")
                // The finish task is cancelled first so it cannot run the completion flow on top
                // of the timeout state.
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
                val state = activity.SplashTimeoutState()
                val container = activity.stateContainer
                container.setCurrentState(state)
                container.handleEvent(Lifecycle.Event.ON_CREATE)
            }

            1 -> {
                activity.completeSplashFlow(reason = "finishRunnable", forceSkip = false)
            }

            2 -> {
                // Unlike type 1, the timeout path forces a skip.
                activity.completeSplashFlow(reason = "timeOutRunnable", forceSkip = true)
            }

            else -> {
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
            }
        }
    }
}
