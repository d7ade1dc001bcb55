/*
 * Wraps one SDK native ad behind FeedAd; render answers synchronously through the stored listener,
 * and bindInteraction reports clicks and an immediate show.
 */
package ads.pangle.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * A self-rendered feed ad: the SDK hands over the ad's content and the app builds its view. The
 * view is the SDK's ad view; shows and clicks are reported once the view is bound to its container.
 */
internal class NativeFeedAd(private val ad: TTNativeAd) : FeedAd {
    private var renderListener: FeedAd.FeedAdRenderListener? = null
    private var dislikeCallback: TTAdDislike.DislikeInteractionCallback? = null

    override fun setRenderListener(listener: FeedAd.FeedAdRenderListener) {
        renderListener = listener
    }

    override fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {
        dislikeCallback = callback
        ad.setDislikeCallback(activity, callback)
    }

    override fun render() {
        val view = ad.adView
        // Without a listener there is no one to tell, so render is a no-op.
        val listener = renderListener ?: return
        if (view == null) {
            listener.onRenderFail(-1, "Native feed ad has no view")
        } else {
            // The size is the view's current layout size, so a view not yet laid out reports 0 ×
            // 0.
            listener.onRenderSuccess(view, view.width.toFloat(), view.height.toFloat())
        }
    }

    override fun resolveRenderedView(shellView: View?): ResolvedFeedValue<View?> {
        // There is no express rendering, so the fallback after the callback's view is the SDK's
        // own view.
        return resolveFeedValue(
            fromCallback = shellView,
            expressValue = { null },
            adValue = { ad.adView },
        )
    }

    override fun bindInteraction(container: ViewGroup, renderView: View, listener: FeedAd.FeedAdInteractionListener) {
        renderView.setOnClickListener { listener.onClick(it) }
        // The show is reported as soon as binding happens; setOnClickListener above replaces any
        // click listener the view already had.
        listener.onShow(renderView)
    }

    override fun destroy() {
        (ad.adView?.parent as? ViewGroup)?.removeView(ad.adView)
        renderListener = null
        dislikeCallback = null
    }
}
