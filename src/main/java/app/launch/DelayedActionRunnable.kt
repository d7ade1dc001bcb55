/*
 * Runs one splash-screen step on the main thread, chosen by the action code it was built with,
 * against state held by the entry activity. Codes 1 and 2 finish the splash flow, 0 switches to
 * the cached splash, and any other code leaves the splash for the next page.
 */
package app.launch

import androidx.lifecycle.Lifecycle
import app.datastore.Logger2
import app.media.AndroidHandlers
import com.ju.wuba.video.browser.open.CalculatorEntryActivity

class DelayedActionRunnable(private val activity: CalculatorEntryActivity, private val action: Int) :
    Runnable {

    // 0=开屏广告单次超时, 1=开屏结束, 2=开屏超时, 其他=进入下一页
    override fun run() {
        when (action) {
            0 -> {
                activity.logCurrentTrace("splashAdOneTimeOutRunnable fired")
                // 切换到缓存开屏状态
                val cacheSplashState = activity.CacheSplashState()
                // The pending finish callback is removed before the state switch, so that earlier
                // finish does not end the splash while the cached splash starts.
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
                activity.child.currentState = cacheSplashState
                activity.child.handleEvent(Lifecycle.Event.ON_CREATE)

            }

            1 -> {
                activity.completeSplashFlow(
                    reason = "finishRunnable",
                    fromTimeOut = false
                )
            }

            2 -> {
                // Same completion path as code 1, but flagged as coming from the timeout.
                activity.completeSplashFlow(
                    reason = "timeOutRunnable",
                    fromTimeOut = true
                )
            }

            else -> {
                //进去到下一页
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
                AndroidHandlers.main().removeCallbacks(activity.delayedNextRunnable)
                AndroidHandlers.main().removeCallbacks(activity.finishRunnable)
                Logger2.debug("LOG_AD", "卸载清理连续插屏 finished ")
                activity.gotoNext()
            }
        }

    }
}
