/*
 * Loads Pangle feed ads for each ad index, keeps them in a cache, and later renders a cached ad
 * into a container while passing its events to an ExpressAdListener. load checks SDK readiness and
 * the ad switch, then requests one ad sized from the slot's aspect ratio. It suspends until
 * LoadCallback stores the ad in adCache and resumes. show needs an earlier successful load for the
 * same index: it sets up dislike and render callbacks, starts rendering and sets a 4-second
 * timeout. RenderCallback and InteractionCallback share one flag, so onShow reaches the listener
 * at most once per show call.
 */
package ads.pangle.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad2.heightDp
import app.ads.TerminalEventGuard
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import ads.pangle.AdAspectRatios
import ads.pangle.AdSlots
import ads.pangle.ExpressAdListener
import ads.pangle.PangleAdSwitchRepository
import ads.pangle.PangleSdkInitializer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object PangleFeedAdManager {
    /**
     * Holds at most one ad per adIndex. LoadCallback writes to it, show reads from it, and the
     * destroy methods and a dislike choice remove entries.
     */
    private val adCache = mutableMapOf<Int, FeedAd>()

    fun destroy(adIndex: Int) {
        // The entry is removed before it is destroyed, so a later show for this index reports that
        // no ad is loaded. An index that is not cached does nothing.
        adCache.remove(adIndex)?.destroy()
    }

    fun destroyAll() {
        adCache.values.forEach { it.destroy() }
        adCache.clear()
    }

    /**
     * Most failures come back as Result.failure rather than being thrown: SDK not ready, switch
     * off, no codeId, an SDK error or an empty response.
     */
    internal suspend fun load(
        adIndex: Int,
        widthDp: Int? = null,
        traceId: String? = null,
    ): Result<FeedAd> {
        if (!PangleSdkInitializer.isReady()) {
            return Result.failure(IllegalStateException("Pangle SDK is not ready"))
        }
        if (!PangleAdSwitchRepository.canRequest(adIndex)) {
            return Result.failure(IllegalStateException("Pangle feed switch is off or user is VIP"))
        }

        // requireNotNull throws here instead of returning a failure, because this line comes
        // before the try.
        val context = requireNotNull(PrivacyPlayerApplication.context)
        val codeId = AdSlots.getCodeId(adIndex)
            ?: return Result.failure(IllegalArgumentException("No pangle codeId for adIndex=" + adIndex))
        val acceptedWidthDp = defaultWidthDp(widthDp)
        // Height comes from the accepted width and this index's aspect ratio, and both sizes go
        // into the express size requested below.
        val acceptedHeightDp = heightDp(acceptedWidthDp, AdAspectRatios.aspectRatioFor(adIndex))

        return try {
            // Suspends until LoadCallback resumes the continuation with an error or with the ad it
            // just cached, so the returned FeedAd is the instance stored in adCache.
            val feedAd = suspendCancellableCoroutine { continuation ->
                val slot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(acceptedWidthDp.toFloat(), acceptedHeightDp.toFloat())
                    .build()
                createAdNative(context).loadFeedAd(slot, PangleFeedAdManager.LoadCallback(adIndex, continuation))
            }
            Result.success(feedAd)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * If nothing is cached for adIndex, the listener only gets onError and nothing is rendered.
     */
    fun show(
        activity: Activity,
        container: ViewGroup,
        adIndex: Int,
        traceId: String? = null,
        listener: ExpressAdListener? = null,
    ) {
        val feedAd = adCache[adIndex]
        if (feedAd == null) {
            listener?.onError(IllegalStateException("No feed ad loaded for adIndex=" + adIndex))
            return
        }

        // Records the first render outcome, so the timeout check below can tell whether a success
        // or failure callback arrived.
        val terminalEventGuard = TerminalEventGuard()
        val codeId = AdSlots.getCodeId(adIndex) ?: "missing"
        // A flag shared by RenderCallback and InteractionCallback, so whichever reports a show
        // first notifies the listener and later reports are ignored.
        val shown = Ref.BooleanRef()
        feedAd.setDislikeCallback(activity, PangleFeedAdManager.DislikeCallback(adIndex, container, listener))
        feedAd.setRenderListener(
            PangleFeedAdManager.RenderCallback(
                adIndex = adIndex,
                traceId = traceId,
                container = container,
                shown = shown,
                listener = listener,
                terminalEventGuard = terminalEventGuard,
                feedAd = feedAd,
            )
        )
        feedAd.render()
        // After 4000 ms this reports onRenderFail(-1) only if no outcome was marked, the activity
        // is not finishing and the container is still empty.
        container.postDelayed({
            if (terminalEventGuard.terminalEvent() != null || activity.isFinishing || container.childCount > 0) {
                return@postDelayed
            }
            PangleAdLog.event(adIndex, traceId, "feed render callback missing after timeout, codeId=" + codeId)
            listener?.onRenderFail(-1, "Feed render callback missing")
        }, 4000L)
    }

    /**
     * Connects the SDK's load callbacks to the suspended load call. The isActive checks stop a
     * cancelled continuation from being resumed.
     */
    private class LoadCallback(
        private val adIndex: Int,
        private val continuation: CancellableContinuation<FeedAd>,
    ) : TTAdNative.FeedAdListener {

        override fun onError(code: Int, message: String?) {
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(RuntimeException("Feed load failed: " + code + " " + message)))
            }
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
            // Only the first ad is used, which matches setAdCount(1). A null or empty list resumes
            // with a failure and caches nothing.
            val loadedAd = ads?.firstOrNull()
            if (loadedAd == null) {
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(IllegalStateException("Feed load returned empty ads")))
                }
                return
            }
            // The ad is cached before resuming, so it is in adCache when load returns. It stays
            // cached even if the coroutine was already cancelled.
            adCache[adIndex] = FeedAdFactory.fromLoadedAd(loadedAd)
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(requireNotNull(adCache[adIndex])))
            }
        }
    }

    /**
     * Handles the render outcome for one show call: it attaches the view, binds interaction
     * tracking and forwards events to the listener.
     */
    private class RenderCallback(
        private val adIndex: Int,
        private val traceId: String?,
        private val container: ViewGroup,
        private val shown: Ref.BooleanRef,
        private val listener: ExpressAdListener?,
        private val terminalEventGuard: TerminalEventGuard,
        private val feedAd: FeedAd,
    ) : FeedAd.FeedAdRenderListener {

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            // resolveRenderedView can give null. That case is still marked as an outcome, so the
            // timeout stays silent and only onError is reported.
            val resolvedView = feedAd.resolveRenderedView(view).value
            if (resolvedView == null) {
                terminalEventGuard.markTerminal("onRenderSuccess(null)")
                listener?.onError(IllegalStateException("Feed render returned null view for adIndex=" + adIndex))
                return
            }
            terminalEventGuard.markTerminal("onRenderSuccess")
            // The view is attached and interaction is bound before the listener hears
            // onRenderSuccess. After that, onShow fires here unless an earlier show callback
            // already set the flag.
            attachRenderedView(container, resolvedView, AdAspectRatios.aspectRatioFor(adIndex))
            feedAd.bindInteraction(
                container,
                resolvedView,
                PangleFeedAdManager.RenderCallback.InteractionCallback(adIndex, traceId, container, resolvedView, shown, listener),
            )
            listener?.onRenderSuccess(resolvedView, width, height)
            if (!shown.element) {
                shown.element = true
                listener?.onShow()
            }
        }

        override fun onRenderFail(code: Int, message: String?) {
            // Marking the outcome stops the timeout from sending a second failure report.
            terminalEventGuard.markTerminal("onRenderFail")
            listener?.onRenderFail(code, message)
        }

        override fun onClick(view: View?) {
            listener?.onClick()
        }

        override fun onShow(container: View?) {
            // Uses the same flag as onRenderSuccess and InteractionCallback, so only the first of
            // these calls reaches listener.onShow.
            if (!shown.element) {
                shown.element = true
                listener?.onShow()
            }
        }

        /**
         * Forwards clicks and the first show event from the interaction bound in onRenderSuccess.
         */
        private class InteractionCallback(
            private val adIndex: Int,
            private val traceId: String?,
            private val container: ViewGroup,
            private val fallbackView: android.view.View,
            private val shown: kotlin.jvm.internal.Ref.BooleanRef,
            private val listener: ExpressAdListener?,
        ) : FeedAd.FeedAdInteractionListener {

            override fun onClick(view: android.view.View?) {
                listener?.onClick()
            }

            override fun onShow(view: android.view.View?) {
                if (!shown.element) {
                    shown.element = true
                    listener?.onShow()
                }
            }
        }
    }

    /**
     * Only a dislike choice has an effect; showing or cancelling the dislike dialog does nothing.
     */
    private class DislikeCallback(
        private val adIndex: Int,
        private val container: ViewGroup,
        private val listener: ExpressAdListener?,
    ) : TTAdDislike.DislikeInteractionCallback {

        override fun onShow() {}

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            // Empties the container and drops the cache entry, so a later show for this index
            // reports that no ad is loaded. Then it tells the listener the ad was dismissed.
            container.removeAllViews()
            adCache.remove(adIndex)
            listener?.onDismiss()
        }

        override fun onCancel() {}
    }
}
