/*
 * Loads Pangle splash ads, one per ad index, into a shared in-memory map and later renders a
 * cached ad into a container. load checks SDK readiness and the request switch, looks up the slot
 * code, then suspends until the SDK reports render success or a load or render failure. show only
 * reads the map, so a successful load for the same index must come first. Closing the ad, destroy
 * or destroyAll removes entries.
 */
package ads.pangle.banner

import android.app.Activity
import android.content.res.Resources
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import ads.pangle.AdSlots
import ads.pangle.PangleAdSwitchRepository
import ads.pangle.PangleSdkInitializer
import ads.pangle.SplashAdListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Pangle splash ad. Loading requires [PangleSdkInitializer.isReady] and
 * [PangleAdSwitchRepository.canRequest].
 * Load is suspend; show is sync and renders directly into the given [ViewGroup].
 */
object PangleSplashAdManager {

    /**
     * Keyed by adIndex; a later successful load for the same index overwrites the earlier ad.
     */
    private val adCache = mutableMapOf<Int, CSJSplashAd>()

    /**
     * Yields an empty string for null or blank ids, otherwise a bracketed prefix.
     */
    private fun tracePrefix(traceId: String?): String =
        if (traceId.isNullOrBlank()) "" else "[traceId=$traceId] "

    suspend fun load(
        adIndex: Int,
        timeoutMs: Int = 3000,
        traceId: String? = null,
    ): Result<CSJSplashAd> {
        val tp = tracePrefix(traceId)
        // Precondition failures are returned as a failed Result rather than thrown.
        if (!PangleSdkInitializer.isReady()) {
            val e = IllegalStateException("Pangle SDK is not ready")
            return Result.failure(e)
        }
        if (!PangleAdSwitchRepository.canRequest(adIndex)) {
            val e = IllegalStateException("Pangle splash switch is off or user is VIP")
            return Result.failure(e)
        }
        // A null application context throws here, outside runCatching, instead of producing a
        // failed Result.
        val context = requireNotNull(PrivacyPlayerApplication.getContext())
        // An index with no code id fails without reaching the SDK.
        val slotId = AdSlots.getCodeId(adIndex)
            ?: return Result.failure(IllegalArgumentException("No pangle codeId for adIndex=$adIndex"))

        // runCatching turns the exception passed to resumeWithException into Result.failure.
        return runCatching {
            suspendCancellableCoroutine { cont ->
                val displayMetrics = Resources.getSystem().displayMetrics
                // The accepted image size is the full physical screen taken from system resources.
                val adSlot = AdSlot.Builder()
                    .setCodeId(slotId)
                    .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                    .build()

                val adNative = createAdNative(context)
                // The timeout is handled only by the SDK call, and the coroutine sets no timer of
                // its own.
                adNative.loadSplashAd(
                    adSlot,
                    object : TTAdNative.CSJSplashAdListener {
                        override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                            // The ad is cached before the caller resumes, so show can find it as
                            // soon as load returns.
                            adCache[adIndex] = ad
                            // The isActive check means only the first terminal callback resumes,
                            // and none resumes after cancellation.
                            if (cont.isActive) cont.resume(ad)
                        }

                        override fun onSplashLoadFail(error: CSJAdError) {
                            val e = RuntimeException("Splash load failed: ${error.code} ${error.msg}")
                            if (cont.isActive) cont.resumeWithException(e)
                        }

                        override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                            val e = RuntimeException("Splash render failed: ${error.code} ${error.msg}")
                            if (cont.isActive) cont.resumeWithException(e)
                        }

                        // Load success is ignored, and the caller waits for the render result.
                        override fun onSplashLoadSuccess(ad: CSJSplashAd) = Unit
                    },
                    timeoutMs,
                )
            }
        }
    }

    /**
     * [container] is cleared with [ViewGroup.removeAllViews] before the splash view is added.
     */
    fun show(
        activity: Activity,
        container: ViewGroup,
        adIndex: Int,
        traceId: String? = null,
        listener: SplashAdListener? = null,
    ) {
        tracePrefix(traceId)
        val ad = adCache[adIndex]
        // A missing ad is reported through the listener, and the container is left untouched.
        if (ad == null) {
            listener?.onError(IllegalStateException("No splash ad loaded for adIndex=$adIndex"))
            return
        }
        ad.setSplashAdListener(
            object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd) {
                    listener?.onShow()
                }

                override fun onSplashAdClick(ad: CSJSplashAd) {
                    listener?.onClick()
                }

                override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                    // Closing removes the entry, so each loaded ad can be shown once before
                    // another load is needed.
                    adCache.remove(adIndex)
                    container.removeAllViews()
                    listener?.onClose(closeType)
                }
            },
        )
        // The listener is attached before the view is shown, so the show event reaches it.
        container.removeAllViews()
        ad.showSplashView(container)
    }

    /**
     * This only drops the cached reference and makes no SDK call.
     */
    fun destroy(adIndex: Int) {
        adCache.remove(adIndex)
    }

    fun destroyAll() {
        adCache.clear()
    }
}
