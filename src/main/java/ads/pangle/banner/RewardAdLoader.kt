/*
 * Loads, caches and shows Pangle rewarded video ads, keyed by the slot index from AdSlots. load
 * first checks SDK readiness, the ad switch or VIP state, and the code ID. It then builds a
 * vertical ad slot that carries the reward name, amount, user ID and media extra from the
 * PangleRewardRequest. It suspends until the SDK reports the video cached, then stores it in
 * adCache. show plays the cached ad and forwards every playback and reward callback to the
 * caller's RewardCallback. Closing the ad removes its entry, so each successful load allows one
 * show.
 */
package ads.pangle.banner

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import ads.pangle.AdSlots
import ads.pangle.PangleAdSwitchRepository
import ads.pangle.PangleRewardRequest
import ads.pangle.PangleSdkInitializer
import ads.pangle.RewardCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * ## 穿山甲激励视频加载器
 *
 * 加载 + 缓存 + 显示三件事在一个 object 中完结。
 *
 * **load()** — suspend 协程，返回 [Result]。内部执行三层检查：
 * SDK 未就绪 → 开关 / VIP 状态 → codeId 非空。
 * 加载完成后缓存在 `adCache[adIndex]` 中。同一 adIndex 重复调用会覆盖旧广告。
 *
 * **show()** — 从缓存取广告，自动关联 [RewardCallback]。
 * 关闭后自动清除缓存。
 *
 * **destroy / destroyAll** — 手动清除缓存，释放内存。
 */
object RewardAdLoader {

    /**
     * Holds at most one rewarded ad per adIndex. A repeated load for the same index replaces the
     * earlier ad, and onAdClose, destroy or destroyAll remove it.
     */
    private val adCache = mutableMapOf<Int, TTRewardVideoAd>()

    /**
     * 加载激励视频广告。
     *
     * 内部执行三层检查：SDK 就绪 → 开关 / VIP 状态 → codeId 非空。
     * 同一 adIndex 重复调用会覆盖缓存中的旧广告。
     *
     * @param adIndex AdSlots 中的广告位索引
     * @param request 激励视频请求参数
     * @return [Result] 成功时含 [TTRewardVideoAd]，失败时含异常原因
     */
    suspend fun load(
        adIndex: Int,
        request: PangleRewardRequest = PangleRewardRequest(),
    ): Result<TTRewardVideoAd> {
        // Each failed check returns a failed Result before any SDK call. The message names the
        // reward switch, so callers can tell it apart from the interstitial message.
        if (!PangleSdkInitializer.isReady()) {
            return Result.failure(IllegalStateException("Pangle SDK is not ready"))
        }
        if (!PangleAdSwitchRepository.canRequest(adIndex)) {
            return Result.failure(IllegalStateException("Pangle reward switch is off or user is VIP"))
        }

        // Resolved outside runCatching, so a null context throws to the caller instead of
        // producing Result.failure.
        val context = requireNotNull(PrivacyPlayerApplication.getContext())
        val codeId = AdSlots.getCodeId(adIndex)
            ?: return Result.failure(IllegalArgumentException("No pangle codeId for adIndex=$adIndex"))

        return runCatching {
            // The request fields go into the slot unchanged. Called with no request argument, load
            // uses the defaults of PangleRewardRequest().
            suspendCancellableCoroutine<TTRewardVideoAd> { continuation ->
                val adSlot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setRewardName(request.rewardName)
                    .setRewardAmount(request.rewardAmount)
                    .setUserID(request.userId)
                    .setMediaExtra(request.mediaExtra)
                    .build()

                val adNative = createAdNative(context)
                // The load listener owns the continuation: onError resumes it with an exception
                // and onRewardVideoCached resumes it with the ad. onRewardVideoAdLoad does
                // nothing, so the coroutine waits until the video is cached.
                adNative.loadRewardVideoAd(
                    adSlot,
                    PangleRewardLoadListener(adIndex, continuation),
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
     * 展示激励视频广告。
     *
     * 从缓存取 adIndex 对应的广告，未加载时回调 onError。
     * 自动关联 [RewardCallback] → InteractionListener。
     *
     * @param activity 用于展示广告的 Activity
     * @param adIndex 与 load 一致
     * @param callback 回调
     */
    fun show(activity: Activity, adIndex: Int, callback: RewardCallback? = null) {
        // A missing entry, for example after the earlier ad for this index was closed, only calls
        // onError and returns without showing anything.
        val ad = adCache[adIndex] ?: run {
            callback?.onError(IllegalStateException("No reward ad loaded for adIndex=$adIndex"))
            return
        }
        // The interaction listener is set before showRewardVideoAd so that every callback from
        // this showing reaches the given callback and clears the right cache key.
        ad.setRewardAdInteractionListener(
            PangleRewardInteractionListener(adIndex, callback),
        )
        ad.showRewardVideoAd(activity)
    }

    private class PangleRewardLoadListener(
        private val adIndex: Int,
        private val continuation: CancellableContinuation<TTRewardVideoAd>,
    ) : TTAdNative.RewardVideoAdListener {

        /**
         * The isActive guard keeps a late or repeated error from resuming a continuation that has
         * already finished or been cancelled.
         */
        override fun onError(code: Int, msg: String) {
            if (continuation.isActive) {
                continuation.resumeWithException(RuntimeException("Reward load failed: $code $msg"))
            }
        }

        /** 无参重载，不处理 */
        override fun onRewardVideoCached() = Unit

        /**
         * 广告视频缓存完成：存入 adCache 并恢复协程。
         */
        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            // The cache is written even if the coroutine is no longer active, so a cancelled load
            // can still leave a playable ad for this index.
            RewardAdLoader.adCache[adIndex] = ad
            if (continuation.isActive) continuation.resume(ad)
        }

        /** 广告加载回调，不处理，等待缓存完成 */
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) = Unit
    }

    private class PangleRewardInteractionListener(
        private val adIndex: Int,
        private val callback: RewardCallback?,
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        /**
         * onAdShow is the only point where the ad becomes visible, so onLoaded and onShow are both
         * sent here, in that order.
         */
        override fun onAdShow() {
            callback?.onLoaded()
            callback?.onShow()
        }

        override fun onAdVideoBarClick() {
            callback?.onClick()
        }

        override fun onAdClose() {
            // Removing the entry before onClose means a callback that calls show for the same
            // index in onClose gets onError until a new load finishes.
            RewardAdLoader.adCache.remove(adIndex)
            callback?.onClose()
        }

        /**
         * The validity flag, reward type and extras pass through unchanged, and the callback
         * decides whether to grant the reward.
         */
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extras: Bundle?) {
            callback?.onRewardArrived(isRewardValid, rewardType, extras)
        }

        override fun onSkippedVideo() {
            callback?.onSkipped()
        }

        override fun onVideoComplete() {
            callback?.onVideoComplete()
        }

        override fun onVideoError() {
            callback?.onVideoError()
        }

        override fun onRewardVerify(
            isRewardValid: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?,
        ) {
            // The SDK's verification result, including its error code and message, is passed on
            // unchanged, so any reward decision based on it rests with the callback.
            callback?.onRewardVerify(isRewardValid, rewardAmount, rewardName, errorCode, errorMsg)
        }
    }
}
