package ads.pangle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad2.attachRenderedView
import app.ads.TerminalEventGuard
import app.ads.ViewDebugger
import ads.pangle.banner.FeedAd
import ads.pangle.banner.FeedAdFactory
import com.bytedance.sdk.openadsdk.TTAdDislike
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object FeedAds {

    /**
     * SupervisorJob keeps one failed load from cancelling the other loads in this shared scope,
     * and Main.immediate starts them on the main thread without an extra dispatch.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun destroy(adIndex: Int) { PangleAds.destroyFeed(adIndex) }
    fun destroyRaw(rawAd: Any?) { FeedAdFactory.fromRawAd(rawAd)?.destroy() }

    // The code id is kept by the caller's contract but not used by the load itself
    fun load(
        adIndex: Int,
        widthDp: Int? = null,
        codeId: String? = null,
        callback: FeedLoadCallback? = null,
    ): Job {
        return loadScope.launch {
            val result = PangleAds.loadFeed(slot = adIndex, index = widthDp, codeId = null)
            result.onSuccess { callback?.onLoaded(it)                                       }
            result.onFailure { callback?.onFailed(it)                                       }
        }
    }

    // Load in background, then show the feed ad once the activity is resumed
    fun loadAndShow(
        activity: AppCompatActivity,
        slotId: Int,
        container: ViewGroup,
        widthDp: Int? = null,
        codeId: String? = null,
        waitForContainer: Boolean = false,
        onShow: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        placement: String? = null,
    ): Job {
        val loadCallback = object : FeedLoadCallback() {
            override fun onLoaded(rawAd: Any) {
                activity.lifecycleScope.launch {
                    val launchScope = this
                    val maxRuns = 1
                    var haveShown = 0
                    // The show runs only while the activity is resumed; if it is paused first, the
                    // show waits for the next resume.
                    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        try {
                            showLoaded(
                                activity = activity,
                                adIndex = slotId,
                                container = container,
                                codeId = codeId,
                                waitForContainer = waitForContainer,
                                onShow = onShow,
                                onDismiss = onDismiss,
                                onError = onError,
                                placement = placement
                            )
                            // Cancelling the enclosing launch ends repeatOnLifecycle, so a later
                            // resume does not show the ad again.
                            launchScope.cancel()
                        } finally {
                            // With maxRuns = 1 the scope is also cancelled after a failed show, so
                            // there is at most one attempt per load.
                            haveShown++
                            if (maxRuns != -1
                                && haveShown >= maxRuns) {
                                launchScope.cancel()
                            }
                        }
                    } // repeatOnLifecycle
                } // activity.lifecycleScope.launch
            }
            override fun onFailed(error: Throwable) {
                onError?.invoke(error)
            }
        }
        // Unlike load, the placement is passed as the tag.
        return loadScope.launch {
            val result = PangleAds.loadFeed(slot = slotId, index = widthDp, codeId = placement)
            result.onSuccess { loadCallback.onLoaded(it)                                    }
            result.onFailure { loadCallback.onFailed(it)                                    }
        }
    }

    fun showLoaded(
        activity: AppCompatActivity,
        adIndex: Int,
        container: ViewGroup,
        codeId: String? = null,
        waitForContainer: Boolean = false,
        onShow: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        placement: String? = null,
        retriesLeft: Int = 4,
    ) {
        // While the container is not ready, the show is re-posted to the container's queue instead
        // of run now. With the default 4 retries, a container that never gets ready ends in
        // onError after four posted attempts.
        if (waitForContainer && !ViewDebugger.isContainerReady(ViewDebugger.snapshotOf("container", container))) {
            // Out of retries, this reports an error and shows nothing.
            if (retriesLeft <= 0) {
                onError?.invoke(IllegalStateException("Feed container not ready for adIndex=$adIndex"))
                return
            }
            // Posting runs the retry after the current frame's pending work, giving layout a
            // chance to complete.
            container.post(FeedShowRetry(
                activity = activity,
                adIndex = adIndex,
                container = container,
                codeId = codeId,
                onShow = onShow,
                onDismiss = onDismiss,
                onError = onError,
                placement = placement,
                retriesLeft = retriesLeft),
            )
            return
        }
        // The placement, not codeId, is what goes to showFeed as its code id.
        PangleAds.showFeed(
            activity = activity,
            container = container,
            slot = adIndex,
            codeId = placement,
            listener = object : ExpressAdListener {
                override fun onShow() { onShow?.invoke()                                                        }
                override fun onDismiss() { onDismiss?.invoke()                                                  }
                override fun onError(error: Throwable) { onError?.invoke(error)                                 }
                // Render success needs no caller callback here; only failure is reported, through
                // onError.
                override fun onRenderSuccess(view: View, width: Float, height: Float) {                         }
                override fun onRenderFail(code: Int, message: String?) {
                    onError?.invoke(
                        IllegalStateException(
                            "Feed render failed: code=$code message=$message adIndex=$adIndex"))
                }
            }, ) // PangleAds.showFeed
    }

    // Allow callers to render/show raw ads (without PangleAds) via a factory
    fun renderRaw(
        activity: Activity,
        container: ViewGroup,
        adIndex: Int,
        rawAd: Any,
        placement: String? = null,
        listener: FeedEventCallback? = null,
    ) {
        val feedAd = FeedAdFactory.fromRawAd(rawAd)
        if (feedAd == null) {
            val error = IllegalArgumentException("Unsupported feed ad object: ${rawAd::class.java.name}")
            listener?.onError(error)
            return
        }

        // The guard records the first terminal event (render result or show) so the timeout task
        // posted below can tell whether rendering finished.
        val guard = TerminalEventGuard()
        // "missing" stands in when the slot has no code id, so the timeout task always gets a
        // non-null value.
        val slotCodeId = AdSlots.getCodeId(adIndex) ?: "missing"
        var cachedExpressView: View? = null

        feedAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() { }
            override fun onCancel() { }
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Picking a dislike reason removes the ad from the container before onDismiss is
                // sent.
                container.removeAllViews()
                listener?.onDismiss()
            }
        })

        feedAd.setRenderListener(object : FeedAd.FeedAdRenderListener {
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // A render success that resolves to no view counts as terminal and is reported as
                // an error, so the timeout does not fire for it too.
                val resolved = feedAd.resolveRenderedView(view).value
                if (resolved == null) {
                    guard.markTerminal("onRenderSuccess(null)")
                    listener?.onError(IllegalStateException("Feed render returned null view"))
                    return
                }

                guard.markTerminal("onRenderSuccess")
                // Kept so that an onShow with a null view can still report the rendered view.
                cachedExpressView = resolved

                val ratio = AdAspectRatios.aspectRatioFor(adIndex)
                attachRenderedView(container, resolved, ratio)

                feedAd.bindInteraction(container, resolved, object : FeedAd.FeedAdInteractionListener {
                    override fun onShow(view: View?) {
                        guard.markTerminal("onAdShow")
                        listener?.onShow(view ?: resolved)
                    }
                    override fun onClick(view: View) {
                        listener?.onClick()
                    }
                })

                listener?.onRenderSuccess(resolved, width, height)

            }

            override fun onShow(view: View?) {
                guard.markTerminal("onAdShow")
                // If there is neither a view nor a cached one, the show is marked terminal but not
                // forwarded.
                val shown = view ?: cachedExpressView
                if (shown != null) {
                    listener?.onShow(shown)
                }
            }

            override fun onClick(view: View) {
                listener?.onClick()
            }

            override fun onRenderFail(code: Int, message: String) {
                guard.markTerminal("onRenderFail")
                listener?.onRenderFail(code, message)
            }
        })

        feedAd.render()

        // After 4000 ms the timeout task runs whether or not the render finished; it gets the
        // guard to check for that.
        container.postDelayed(FeedRenderTimeoutTask(
            renderGate = guard,
            adIndex = adIndex,
            tag = placement ?: "",
            codeId = slotCodeId,
            container = container,
            listener = listener),
            4000L
        )
    }

}
