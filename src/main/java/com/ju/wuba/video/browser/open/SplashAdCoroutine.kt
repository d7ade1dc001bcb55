/*
 * Records when a splash ad was last requested, requests the ad, and arms a ten-second timeout on
 * the main thread.
 */
package com.ju.wuba.video.browser.open

import app.datastore.timeSplashAdRequest
import app.datastore.save
import app.media.AndroidHandlers
import kotlinx.coroutines.CoroutineScope

class SplashAdCoroutine(private val activity: OpenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 更新上次请求广告时间
        activity.save(timeSplashAdRequest, System.currentTimeMillis())
        activity.requestPangleSplashAd()

        // Removing the callback first keeps exactly one timeout pending, even if this runs again
        // before the previous timeout fires.
        AndroidHandlers.main().removeCallbacks(activity.timeOutRunnable)
        AndroidHandlers.main().postDelayed(activity.timeOutRunnable, 10 * 1000L)
    }
}
