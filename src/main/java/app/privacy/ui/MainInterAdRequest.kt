/*
 * Shows the main interstitial ad with a wait that shrinks by the time since the last stored
 * request. A timeout is reported through the activity's finish callback.
 */
package app.privacy.ui

import app.ads.AdConstants
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.timeSplashAdRequest
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun MainInterAdRequest(activity: MainActivity, onAdFinish: (() -> Unit)?) {
    activity.onMainInterAdFinish = {
        onAdFinish?.invoke()
    }
    // 获取最后请求时间
    var timeoutLength = 6300L
    // When fromCal is set, the full 6300 ms wait is kept.
    if (!activity.fromCal) {
        // A missing stored time reads as 0, so the elapsed time is huge and the wait clamps to 0.
        val lastRequestTime = activity.getDataStore()
            .data
            .map { preferences ->
                preferences[timeSplashAdRequest] ?: 0L
            }
            .firstOrNull()
        if (lastRequestTime != null) {
            val currentTime = System.currentTimeMillis()
            // A request 2000 ms ago leaves 6300 - 2000 = 4300 ms; one 7000 ms ago goes negative
            // and becomes 0.
            timeoutLength = timeoutLength - (currentTime - lastRequestTime)
            timeoutLength = if (timeoutLength < 0) 0 else timeoutLength
        }
    }
    Logger2.debug("MainActivity_tag", "首页插屏timeout时间 ${timeoutLength}毫秒")
    activity.timeoutMainInterAd = false
    activity.showMainInterAd(if (timeoutLength <= 0) false else true, timeoutLength) {
        // A false result marks the timeout and calls the finish callback set above with
        // MAIN_INTERACT.
        if (!it) {
            activity.timeoutMainInterAd = true
            activity.onMainInterAdFinish?.invoke(AdConstants.MAIN_INTERACT)
        }
    }
}
