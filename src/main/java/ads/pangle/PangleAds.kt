/*
 * Single entry point for the Pangle ad module that forwards each call to a helper. SDK startup
 * goes to PangleSdkInitializer, request switches go to PangleAdSwitchRepository, and splash, feed,
 * banner, interstitial and reward ads go to their own managers or loaders, keyed by slot. Only
 * init, preInit and isReady consult AdSdkGate here. Show, load and destroy calls pass straight
 * through.
 */
package ads.pangle

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import app.ads.AdSdkGate
import ads.pangle.banner.FeedAd
import ads.pangle.banner.InterstitialAdLoader
import ads.pangle.banner.PangleBannerAdManager
import ads.pangle.banner.PangleFeedAdManager
import ads.pangle.banner.PangleSplashAdManager
import ads.pangle.banner.RewardAdLoader
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

object PangleAds {
    /**
     * When the gate refuses, the callback gets false at once on the calling thread and the
     * initializer is never reached. Otherwise the initializer decides when and with what value the
     * callback fires.
     */
    fun init(app: Application, callback: ((Boolean) -> Unit)? = null) {
        if (!AdSdkGate.shouldInitAdSdk()) {
            callback?.invoke(false)
            return
        }
        PangleSdkInitializer.init(app, callback)
    }

    /**
     * Returns false when the gate refuses, otherwise the initializer's answer, which its shown
     * code always makes false.
     */
    fun preInit(app: Application): Boolean {
        if (!AdSdkGate.shouldInitAdSdk()) {
            return false
        }
        return PangleSdkInitializer.preInit(app)
    }

    /**
     * Both checks must pass, so an SDK that already started still reads as not ready while the
     * gate refuses.
     */
    fun isReady(): Boolean {
        return AdSdkGate.shouldInitAdSdk() && PangleSdkInitializer.isReady()
    }

    /**
     * Two suspend overloads ask the switch repository by ad type or by slot number.
     */
    suspend fun canRequest(type: AdType): Boolean {
        return PangleAdSwitchRepository.canRequest(type)
    }

    suspend fun canRequest(slot: Int): Boolean {
        return PangleAdSwitchRepository.canRequest(slot)
    }

    fun showSplash(activity: Activity, container: ViewGroup, slot: Int, codeId: String? = null, listener: SplashAdListener? = null) {
        PangleSplashAdManager.show(activity, container, slot, codeId, listener)
    }

    fun showFeed(activity: Activity, container: ViewGroup, slot: Int, codeId: String? = null, listener: ExpressAdListener? = null) {
        PangleFeedAdManager.show(activity, container, slot, codeId, listener)
    }

    fun showBanner(activity: Activity, container: ViewGroup, slot: Int, listener: ExpressAdListener? = null) {
        PangleBannerAdManager.show(activity, container, slot, listener)
    }

    fun showInterstitial(activity: Activity, slot: Int, listener: AdPlaybackListener? = null) {
        InterstitialAdLoader.show(activity, slot, listener)
    }

    fun showReward(activity: Activity, slot: Int, listener: RewardCallback? = null) {
        RewardAdLoader.show(activity, slot, listener)
    }

    fun destroySplash(slot: Int) {
        PangleSplashAdManager.destroy(slot)
    }

    fun destroyFeed(slot: Int) {
        PangleFeedAdManager.destroy(slot)
    }

    fun destroyInterstitial(slot: Int) {
        InterstitialAdLoader.destroy(slot)
    }

    fun destroyReward(slot: Int) {
        RewardAdLoader.destroy(slot)
    }

    /**
     * Tears down every format in a fixed order: splash, interstitial, reward, banner, feed.
     */
    fun destroyAll() {
        PangleSplashAdManager.destroyAll()
        InterstitialAdLoader.destroyAll()
        RewardAdLoader.destroyAll()
        PangleBannerAdManager.destroyAll()
        PangleFeedAdManager.destroyAll()
    }

    /**
     * Exposes the repository object itself to code inside the module.
     */
    internal val switches: PangleAdSwitchRepository
        get() = PangleAdSwitchRepository

    /**
     * The 3000 ms default is passed unchanged to the splash manager.
     */
    suspend fun loadSplash(slot: Int, timeoutMs: Int = 3000, codeId: String? = null): Result<CSJSplashAd> {
        return PangleSplashAdManager.load(slot, timeoutMs, codeId)
    }

    suspend fun loadBanner(slot: Int, index: Int? = null): Result<TTNativeExpressAd> {
        return PangleBannerAdManager.load(slot, index)
    }

    /**
     * Internal, unlike the other loads. It yields the module's FeedAd type rather than an SDK ad
     * object.
     */
    internal suspend fun loadFeed(slot: Int, index: Int? = null, codeId: String? = null): Result<FeedAd> {
        return PangleFeedAdManager.load(slot, index, codeId)
    }

    suspend fun loadInterstitial(slot: Int): Result<TTFullScreenVideoAd> {
        return InterstitialAdLoader.load(slot)
    }

    /**
     * A new default PangleRewardRequest is built for each call that omits one.
     */
    suspend fun loadReward(slot: Int, request: PangleRewardRequest = PangleRewardRequest()): Result<TTRewardVideoAd> {
        return RewardAdLoader.load(slot, request)
    }
}
