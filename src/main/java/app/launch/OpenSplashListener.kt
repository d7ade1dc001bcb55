/*
 * Handles splash ad callbacks for OpenActivity under one traceId. Errors are logged and passed to
 * handlePangleSplashFailure. onShow sets isAdCallback, completes the splash progress bar and
 * removes timeOutRunnable from the main handler. onClose logs the close type, empties the ad
 * container and continues with gotoNext. Show and close are also reported through StageLogger.
 */
package app.launch

import ads.pangle.SplashAdListener
import app.initializer.StageLogger
import app.media.AndroidHandlers
import com.ju.wuba.video.browser.open.OpenActivity

class OpenSplashListener(
    private val activity: OpenActivity,
    private val traceId: String,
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
        StageLogger.log("SplashActivity_tag", "splash ad shown traceId=$traceId")
        activity.binding?.llSplashProgress?.completeImmediately()
        activity.logTrace(
            traceId,
            "onShow elapsed=${activity.elapsedMillis}ms removeTimeout=true",
            null
        )
        AndroidHandlers.main().removeCallbacks(activity.timeOutRunnable)
    }

    override fun onClose(closeType: Int) {
        StageLogger.log(
            "SplashActivity_tag",
            "splash ad closed traceId=$traceId closeType=$closeType"
        )
        activity.logTrace(
            traceId,
            "onClose closeType=$closeType elapsed=${activity.elapsedMillis}ms",
            null
        )
        activity.binding?.adContainer?.removeAllViews()
        // The container is emptied first, so the ad view is gone before gotoNext picks the next
        // step.
        activity.gotoNext()
    }
}
