/*
 * Decides whether ads may load: a VIP user never gets ads, and interstitial and reward ads also
 * need their own show switch from AdShowManager.
 */
package app.ads

import app.adshow.AdShowManager
import app.config.isVip
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

/**
 * 根据 VIP 状态与对应广告开关判断是否允许加载广告。
 */
suspend fun canLoadAd(adType: AdType): Boolean {
    val context = PrivacyPlayerApplication.context
    // Throws IllegalArgumentException if the application context has not been set yet.
    requireNotNull(context)
    val isVip = context.isVip()
    val shouldShowAd = when (adType) {
        AdType.InterAd -> {
            AdShowManager.instance.isInterAdShow()
        }
        AdType.RewardAd -> {
            AdShowManager.instance.isRewardAdShow()
        }
        // 其余类型没有单独的开关
        else -> true
    }
    // Example: a non-VIP user with the interstitial switch off gets false for InterAd, but true
    // for any type without a switch.
    return !isVip && shouldShowAd
}

/**
 * 先执行一次开关检查；检查结果不影响返回值，始终返回 true。
 */
suspend fun loadAdIfNeed(index: Int, adType: AdType): Boolean {
    canLoadAd(adType)
    return true
}
