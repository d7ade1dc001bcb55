/*
 * Loads Pangle express banner ads for an ad index, keeps the latest loaded ad for each index in
 * one shared map, and renders a cached ad into a container on request. load must succeed for an
 * index before show can find an ad for it. show sets the dislike and interaction callbacks before
 * calling render, so the rendered view reaches the container only through the render-success
 * callback. destroy and destroyAll take ads out of the map and destroy them.
 */
package ads.pangle.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import ads.pangle.AdSlots
import ads.pangle.ExpressAdListener
import ads.pangle.PangleAdSwitchRepository
import ads.pangle.PangleSdkInitializer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object PangleBannerAdManager {

    /**
     * Keyed by ad index: a later successful load for the same index replaces the stored ad.
     */
    private val adCache = linkedMapOf<Int, TTNativeExpressAd>()

    fun destroy(adIndex: Int) {
        // The entry is removed first, so a second call for the same index finds nothing and does
        // nothing.
        adCache.remove(adIndex)?.destroy()
    }

    fun destroyAll() {
        adCache.values.forEach { it.destroy() }
        adCache.clear()
    }

    suspend fun load(
        adIndex: Int,
        widthDp: Int? = null
    ): Result<TTNativeExpressAd> {
        // These checks run in order, and each returns a failure Result before any request is made.
        if (!PangleSdkInitializer.isReady()) {
            return Result.failure(IllegalStateException("Pangle SDK is not ready"))
        }

        if (!PangleAdSwitchRepository.canRequest(adIndex)) {
            return Result.failure(IllegalStateException("Pangle banner switch is off or user is VIP"))
        }

        // requireNotNull runs outside runCatching, so a null context is thrown to the caller
        // instead of being returned as a failed Result.
        val context = requireNotNull(PrivacyPlayerApplication.context)
        val codeId = AdSlots.getCodeId(adIndex)
            ?: return Result.failure(IllegalArgumentException("No pangle codeId for adIndex=$adIndex"))

        val width = defaultWidthDp(widthDp)

        return runCatching {
            // Turns the SDK's callback load into a suspend call. The isActive checks keep a
            // callback that arrives after cancellation or completion from resuming the
            // continuation.
            suspendCancellableCoroutine<TTNativeExpressAd> { cont ->
                val slot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width.toFloat(), 0f)
                    .build()

                createAdNative(context).loadBannerExpressAd(
                    slot,
                    object : TTAdNative.NativeExpressAdListener {
                        override fun onError(code: Int, message: String?) {
                            if (cont.isActive) {
                                cont.resumeWithException(RuntimeException("Banner load failed: $code $message"))
                            }
                        }

                        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                            // A null list and an empty list both lead to the empty-ads failure.
                            val ad = ads?.firstOrNull()
                            if (ad == null) {
                                if (cont.isActive) {
                                    cont.resumeWithException(IllegalStateException("Banner load returned empty ads"))
                                }
                                return
                            }
                            // The ad is cached even if the continuation is no longer active, so a
                            // cancelled load can still leave an ad ready for show.
                            adCache[adIndex] = ad
                            if (cont.isActive) {
                                cont.resume(ad)
                            }
                        }
                    }
                )
            }
        }
    }

    fun show(activity: Activity, container: ViewGroup, adIndex: Int, listener: ExpressAdListener? = null) {
        // If no successful load has run for this index, the listener receives onError and nothing
        // is rendered.
        val ad = adCache[adIndex] ?: run {
            listener?.onError(IllegalStateException("No banner ad loaded for adIndex=$adIndex"))
            return
        }

        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // A dislike empties the container and drops the cache entry, so the next show for
                // this index reports an error until load runs again.
                container.removeAllViews()
                adCache.remove(adIndex)
                listener?.onDismiss()
            }

            override fun onCancel() = Unit

            override fun onShow() = Unit
        })

        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View?, type: Int) {
                listener?.onShow()
            }

            override fun onAdClicked(view: View?, type: Int) {
                listener?.onClick()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // A null view is skipped: nothing is attached and the listener is not told.
                if (view == null) return
                attachRenderedView(container, view)
                listener?.onRenderSuccess(view, width, height)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                listener?.onRenderFail(code, msg)
            }
        })

        // render is called only after both callbacks are set, so its results reach them.
        ad.render()
    }
}
