/*
 * Adapts a TTNativeExpressAd to the FeedAd interface by forwarding rendering, dislike handling and
 * destruction to the SDK object. Its interaction callbacks reach the caller's FeedAdRenderListener
 * through ExpressInteractionAdapter, so setRenderListener should run before render().
 */
package ads.pangle.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

internal class NativeExpressAdWrapper(private val ad: TTNativeExpressAd) : FeedAd {
    override fun setRenderListener(listener: FeedAd.FeedAdRenderListener) {
        // Each SDK interaction event is relayed through the adapter below, which becomes the only
        // channel for click, show and render results.
        ad.setExpressInteractionListener(ExpressInteractionAdapter(listener))
    }

    override fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {
        ad.setDislikeCallback(activity, callback)
    }

    override fun render() {
        ad.render()
    }

    override fun resolveRenderedView(shellView: View?): ResolvedFeedValue<View?> {
        // The rendered view comes from the callback's shell view, the SDK's express view, or
        // EmptyViewSupplier, which always yields null.
        return resolveFeedValue(
            fromCallback = shellView,
            expressValue = { ad.expressAdView },
            adValue = EmptyViewSupplier
        )
    }

    override fun bindInteraction(
        container: ViewGroup,
        renderView: View,
        listener: FeedAd.FeedAdInteractionListener
    ) {
        // no-op
    }

    override fun destroy() {
        ad.destroy()
    }

    private object EmptyViewSupplier : () -> View? {
        override fun invoke(): View? = null
    }

    private class ExpressInteractionAdapter(
        private val listener: FeedAd.FeedAdRenderListener
    ) : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            listener.onClick(view)
        }

        override fun onAdShow(view: View?, type: Int) {
            listener.onShow(view)
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            listener.onRenderSuccess(view, width, height)
        }

        override fun onRenderFail(view: View?, message: String?, code: Int) {
            // The SDK passes the message before the code, and the listener takes them the other
            // way round.
            listener.onRenderFail(code, message)
        }
    }
}
