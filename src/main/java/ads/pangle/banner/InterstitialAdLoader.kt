/*
 * Loads, caches and shows Pangle full-screen interstitial ads, keyed by the slot index from
 * AdSlots. load suspends until the SDK reports the video cached, and on success stores the ad in
 * adCache. show plays that cached ad, so load for an index must succeed before show for the same
 * index. Closing the ad removes its entry, so each load allows one show; destroy and destroyAll
 * clear entries by hand. The two private listener classes bridge SDK callbacks back to the
 * coroutine and to the caller's AdPlaybackListener.
 */
package ads.pangle.banner

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import ads.pangle.AdPlaybackListener
import ads.pangle.AdSlots
import ads.pangle.PangleAdSwitchRepository
import ads.pangle.PangleSdkInitializer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * ## 穿山甲插屏加载器
 *
 * 负责穿山甲插屏广告的请求、缓存和展示。
 *
 * **加载插屏：**
 * ```kotlin
 * val ad = InterstitialAdLoader.load(adIndex).getOrNull()
 * ```
 *
 * **展示插屏：**
 * ```kotlin
 * InterstitialAdLoader.show(activity, adIndex, listener)
 * ```
 *
 * **销毁缓存：**
 * ```kotlin
 * InterstitialAdLoader.destroyAll()
 * ```
 */
object InterstitialAdLoader {

    /**
     * One ad per adIndex, written only by the load listener and removed on close or destroy;
     * loading index 3 twice leaves only the second ad under key 3.
     */
    private val adCache = mutableMapOf<Int, TTFullScreenVideoAd>()

    /**
     * 加载插屏广告。
     *
     * 内部执行三层检查：SDK 就绪 → 开关 / VIP 状态 → codeId 非空。
     * 同一 adIndex 重复调用会覆盖缓存中的旧广告。
     *
     * @param adIndex AdSlots 中的广告位索引
     * @return [Result] 成功时包含 [TTFullScreenVideoAd]，失败时包含异常原因
     */
    suspend fun load(adIndex: Int): Result<TTFullScreenVideoAd> {
        // The checks run in this order, and each returns a failed Result without touching the SDK,
        // so a VIP user or switched-off slot never sends a request.
        if (!PangleSdkInitializer.isReady()) {
            return Result.failure(IllegalStateException("Pangle SDK is not ready"))
        }
        if (!PangleAdSwitchRepository.canRequest(adIndex)) {
            return Result.failure(IllegalStateException("Pangle interstitial switch is off or user is VIP"))
        }

        // Resolved outside runCatching, so a null application context throws here instead of
        // becoming a failed Result.
        val context = requireNotNull(PrivacyPlayerApplication.getContext())
        val codeId = AdSlots.getCodeId(adIndex)
            ?: return Result.failure(IllegalArgumentException("No pangle codeId for adIndex=$adIndex"))

        // A load error resumes the continuation with an exception, which runCatching turns into
        // Result.failure; a cached video resumes it with the ad.
        return runCatching {
            suspendCancellableCoroutine<TTFullScreenVideoAd> { continuation ->
                val adSlot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .build()
                val adNative = createAdNative(context)
                adNative.loadFullScreenVideoAd(
                    adSlot,
                    PangleInterstitialLoadListener(adIndex, continuation),
                )
            }
        }
    }

    /**
     * 销毁指定 adIndex 的缓存。
     */
    fun destroy(adIndex: Int) {
        adCache.remove(adIndex)
    }

    /**
     * 销毁所有缓存。
     */
    fun destroyAll() {
        adCache.clear()
    }

    /**
     * 展示插屏广告。
     *
     * 从缓存中取出 adIndex 对应的广告，未加载时回调 onError。
     * 自动关联 [AdEventListener] → InteractionListener。
     *
     * @param activity 用于展示广告的 Activity
     * @param adIndex AdSlots 中的广告位索引
     * @param listener 事件回调
     */
    fun show(activity: Activity, adIndex: Int, listener: AdPlaybackListener? = null) {
        // With no cached ad, the caller only gets onError and nothing is shown, for example after
        // the ad for this index was closed and not loaded again.
        val ad = adCache[adIndex] ?: run {
            listener?.onError(IllegalStateException("No interstitial ad loaded for adIndex=$adIndex"))
            return
        }
        // The listener is attached before showFullScreenVideoAd so that the show and close
        // callbacks reach this index's listener.
        ad.setFullScreenVideoAdInteractionListener(
            PangleInterstitialInteractionListener(adIndex, listener),
        )
        ad.showFullScreenVideoAd(activity)
    }

    private class PangleInterstitialLoadListener(
        private val adIndex: Int,
        private val continuation: CancellableContinuation<TTFullScreenVideoAd>,
    ) : TTAdNative.FullScreenVideoAdListener {

        /**
         * The isActive check avoids resuming a continuation that has already resumed or been
         * cancelled.
         */
        override fun onError(code: Int, msg: String) {
            if (continuation.isActive) {
                continuation.resumeWithException(RuntimeException("Interstitial load failed: $code $msg"))
            }
        }

        /** 无参重载，不处理 */
        override fun onFullScreenVideoCached() = Unit

        /**
         * 广告视频缓存完成：存入 adCache 并恢复协程。
         */
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            // The ad is stored before the resume check, so it stays cached even if the waiting
            // coroutine was cancelled, and a later show can still play it.
            InterstitialAdLoader.adCache[adIndex] = ad
            if (continuation.isActive) continuation.resume(ad)
        }

        /** 广告加载回调，不处理，等待缓存完成 */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = Unit
    }

    private class PangleInterstitialInteractionListener(
        private val adIndex: Int,
        private val listener: AdPlaybackListener?,
    ) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        /**
         * The SDK has no separate loaded event at show time, so onLoaded and onShow are both sent
         * here, in that order.
         */
        override fun onAdShow() {
            listener?.onLoaded()
            listener?.onShow()
        }

        override fun onAdVideoBarClick() {
            listener?.onClick()
        }

        override fun onAdClose() {
            // Dropping the entry means a second show for this index reports onError until load
            // runs again.
            InterstitialAdLoader.adCache.remove(adIndex)
            listener?.onClose()
        }

        override fun onVideoComplete() {
            listener?.onVideoComplete()
        }

        override fun onSkippedVideo() {
            listener?.onSkipped()
        }
    }
}
