/*
 * Records the request time, starts the Pangle splash request on the activity and arms a 10 second
 * timeout.
 */
package com.ju.wuba.video.browser.open

import app.datastore.save
import app.datastore.timeSplashAdRequest
import app.media.AndroidHandlers
import kotlinx.coroutines.CoroutineScope

/**
 * The calculator entry's splash request: the same steps as SplashAdCoroutine of the splash.
 */
class SplashAdRequestCoroutine(private val activity: CalculatorEntryActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 更新上次请求广告时间
        activity.save(timeSplashAdRequest, System.currentTimeMillis())
        activity.requestPangleSplashAd()

        // Clearing any pending timeout first means running this again never leaves two timeouts
        // queued, and the new one counts from now.
        AndroidHandlers.main().removeCallbacks(activity.timeOutRunnable)
        AndroidHandlers.main().postDelayed(activity.timeOutRunnable, 10 * 1000L)
    }
}
