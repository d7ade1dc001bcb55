/*
 * Decides whether to show an interstitial ad when the tab switches. onComplete runs at once when
 * the ad type is not allowed or the last request was less than 60 seconds ago. Otherwise the time
 * is recorded, and onComplete waits until the loader reports a result.
 */
package app.privacy.ui

import ads.pangle.InterstitialAdLoader
import androidx.lifecycle.lifecycleScope
import app.ads.AdConstants
import app.ads.AdType
import app.ads.canLoadAd
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.save
import app.datastore.timeMainTabAdShow
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/* 切换tab的插屏广告 */
internal suspend fun MainActivity.switchTabAdRequest(onComplete: (suspend () -> Unit)? = null) {
    val canLoad = canLoadAd(AdType.InterAd)
    if (!canLoad) {
        onComplete?.invoke()
        return
    }
    val lastDate =
        getDataStore().data.map { it[timeMainTabAdShow] ?: 0L }.firstOrNull()
    val notFrequently = lastDate == null || System.currentTimeMillis() - lastDate >= 60_000L
    if (!notFrequently) {
        onComplete?.invoke()
        return
    }
    Logger2.debug("MainActivity_tag", "tab切换准备请求插屏")
    // The time is saved before the request, so a failed or timed-out ad still blocks another
    // request for 60 seconds.
    save(timeMainTabAdShow, System.currentTimeMillis())
    InterstitialAdLoader.loadAndShow(
        activity = this@switchTabAdRequest,
        adIndex = AdConstants.MAIN_TAB_INTERACT,
        timeoutMillis = 2500L,
        onResult = {
            onComplete?.let { callback ->
                lifecycleScope.launch {
                    callback()
                }
            }
        }
    )
}
