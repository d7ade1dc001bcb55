/*
 * Receives splash ad callbacks for one traceId and drives CalculatorEntryActivity with them. An
 * error is logged and passed to the activity's failure handling. A show marks the ad callback,
 * fills the progress bar and removes the pending timeout. A close clears the ad container and then
 * moves on with gotoNext.
 */
package app.launch

import ads.pangle.SplashAdListener
import app.media.AndroidHandlers
import com.ju.wuba.video.browser.open.CalculatorEntryActivity

class CalculatorSplashListener(
    private val activity: CalculatorEntryActivity,
    private val traceId: String
) : SplashAdListener {
    override fun onError(error: Throwable) {
        val elapsed = "onError callback elapsed=${activity.elapsedMillis}ms"
        activity.logTrace(traceId, elapsed, error)
        activity.handlePangleSplashFailure(traceId, "listener.onError", error)
    }

    override fun onClick() {
        super.onClick()
    }

    override fun onShow() {
        // 标记已执行广告回调 onShow
        // 此时加载完毕，显示满进度
        activity.isAdCallback = true
        activity.binding?.progress?.completeImmediately()
        activity.logTrace(
            traceId,
            "onShow elapsed=${activity.elapsedMillis}ms removeTimeout=true",
            null
        )
        // The timeout is removed only once the ad is actually shown, so a slow show still keeps
        // its timeout until then.
        AndroidHandlers.main().removeCallbacks(activity.timeOutRunnable)
    }

    override fun onClose(closeType: Int) {
        activity.logTrace(
            traceId,
            "onClose closeType=$closeType elapsed=${activity.elapsedMillis}ms",
            null
        )
        activity.binding?.adContainer?.removeAllViews()

        activity.gotoNext()
    }
}
