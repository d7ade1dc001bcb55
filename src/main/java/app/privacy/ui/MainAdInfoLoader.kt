/*
 * Starts the home feed carousel ads once DataStore has been read, and only for non-VIP users. If
 * all ads are disabled, it clears the ad frame, hides the top frame and stops. The two nested
 * types turn each Preferences snapshot into the stored home-ad timestamp.
 */
package app.privacy.ui

import androidx.datastore.preferences.core.Preferences
import app.ads.AdSdkGate
import app.config.isNotVip
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.timeMainInfoAdShow
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.u.gone
import kotlinx.coroutines.flow.firstOrNull

/** 加载首页信息流广告 */
class MainAdInfoLoader(private val fragment: MainFragment) {
    /** 协程读取广告时间戳并按需加载广告 */
    suspend fun run() {
        // The early return leaves carouselAds untouched, so no request is made while ads are
        // globally disabled.
        if (AdSdkGate.isAllAdsDisabled()) {
            fragment.binding?.adFrame?.removeAllViews()
            fragment.binding?.adFrameTop?.gone()
            return
        }
        // The timestamp is read and thrown away; this call only suspends until DataStore delivers
        // its first snapshot.
        TimeMapFlow(fragment.requireContext().getDataStore().data).firstOrNull()
        if (fragment.requireContext().isNotVip()) {
            Logger2.debug("LOG_AD", "首页信息流 请求")
            fragment.carouselAds?.start()
        }
    }

    /** 将 Preferences 映射为时间戳的中间流 */
    private class TimeMapFlow(private val source: kotlinx.coroutines.flow.Flow<Preferences>) :
        kotlinx.coroutines.flow.Flow<Long> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Long>) {
            source.collect { prefs -> TimeMapCollector(collector).emit(prefs) }
        }
    }

    /** 提取 Preferences 内记录的主页广告时间戳 */
    private class TimeMapCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Long>) {
        suspend fun emit(prefs: Preferences) {
            // A missing key emits 0L.
            prefs[timeMainInfoAdShow].let { downstream.emit(it ?: 0L) }
        }
    }
}
