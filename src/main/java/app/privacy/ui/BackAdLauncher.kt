/*
 * Shows the back interstitial on the main screen; the interstitial gate is checked before the
 * intent flag, so neither the intent nor the loader is touched when ads are off.
 */
package app.privacy.ui

import android.content.Intent
import app.ads.AdConstants
import app.ads.AdType
import app.ads.canLoadAd
import ads.pangle.InterstitialAdLoader
import com.ju.wuba.video.browser.main.MainActivity

/**
 * 提取自 [com.ju.wuba.video.browser.main.MainActivity] 的 startToLoadBackAd：
 * 插屏广告允许加载且 intent 带有 "back" 标记时，加载并展示返回插屏广告。
 */
class BackAdLauncher(
    private val intent: Intent,
    private val activity: MainActivity
) {
    suspend fun launch() {
        if (!canLoadAd(AdType.InterAd)) return
        // A missing "back" extra reads as false, so launches without it show nothing.
        if (intent.getBooleanExtra("back", false)) {
            InterstitialAdLoader.loadAndShow(activity, AdConstants.MAIN_BACK_INTERACT, 3000)
        }
    }
}
