/*
 * Carries out the AdRuntimeDelegate operations by handing each one to FeedAds, after swapping the
 * caller's local ad index for a remote index taken from AdRequestRegistry. Every method that takes
 * an index, except destroy, looks it up through toRemoteIndex. When no mapping exists,
 * toRemoteIndex passes the error to that method's error callback, if one is given, and the call
 * stops. The load and render paths wrap the caller's nullable callbacks in FeedAds callback
 * objects that forward each event unchanged. The mappings live only in the registry, so an index
 * has to be registered there before a call here can reach FeedAds.
 */
package ads.pangle

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ad2.AdEventListener
import app.ad2.AdLoadCallback
import app.ad2.AdRequestRegistry
import app.ad2.AdRuntimeDelegate

/**
 * Forwards [AdRuntimeDelegate] calls to [FeedAds], translating local ad indexes
 * into remote feed indexes through [AdRequestRegistry].
 */
internal object RemoteAdBridge : AdRuntimeDelegate {

    /**
     * Returns null when there is no mapping, after passing onError an IllegalArgumentException
     * that names the index and the scene tag. Every caller follows this with ?: return, so a
     * lookup failure ends the operation before FeedAds is reached. The sceneTag is used only in
     * that message.
     */
    private fun toRemoteIndex(
        localAdIndex: Int,
        sceneTag: String?,
        onError: ((Throwable) -> Unit)? = null,
    ): Int? {
        val mapping = AdRequestRegistry[localAdIndex]
        if (mapping == null) {
            onError?.invoke(
                IllegalArgumentException(
                    "No remote feed mapping for localAdIndex=$localAdIndex sceneTag=$sceneTag",
                ),
            )
            return null
        }
        return mapping.remoteIndex
    }

    override fun loadAndShow(
        activity: AppCompatActivity,
        localAdIndex: Int,
        adContainer: ViewGroup,
        adType: Int,
        sceneTag: String?,
        onAdShow: (() -> Unit)?,
        onAdClose: (() -> Unit)?,
        onAdError: ((Throwable) -> Unit)?,
    ) {
        // An unmapped index, for example 7 with no registry entry, goes to onAdError, the same
        // callback FeedAds is given, and FeedAds.loadAndShow is never called.
        val remoteIndex = toRemoteIndex(localAdIndex, sceneTag, onAdError) ?: return
        FeedAds.loadAndShow(
            activity = activity,
            slotId = remoteIndex,
            container = adContainer,
            widthDp = adType,
            placement = sceneTag,
            onShow = onAdShow,
            onDismiss = onAdClose,
            onError = onAdError,
        )
    }

    override fun load(
        localAdIndex: Int,
        adType: Int,
        sceneTag: String?,
        callback: AdLoadCallback?,
    ) {
        // The trailing lambda turns a lookup failure into AdLoadCallback.onFailed; with a null
        // callback the failure goes unreported.
        val remoteIndex = toRemoteIndex(localAdIndex, sceneTag) { t ->
            callback?.onFailed(t)
        } ?: return
        FeedAds.load(
            adIndex = remoteIndex,
            widthDp = adType,
            codeId = sceneTag,
            callback = object : FeedLoadCallback() {
                // Each override forwards only through a safe call, so the load still runs when the
                // caller passed no callback.
                override fun onLoaded(rawAd: Any) {
                    callback?.onLoaded(rawAd)
                }

                override fun onFailed(t: Throwable) {
                    callback?.onFailed(t)
                }
            },
        )
    }

    override fun showLoaded(
        activity: AppCompatActivity,
        localAdIndex: Int,
        adContainer: ViewGroup,
        sceneTag: String?,
        onAdShow: (() -> Unit)?,
        onAdClose: (() -> Unit)?,
        onAdError: ((Throwable) -> Unit)?,
    ) {
        val remoteIndex = toRemoteIndex(localAdIndex, sceneTag, onAdError) ?: return
        FeedAds.showLoaded(
            activity = activity,
            adIndex = remoteIndex,
            container = adContainer,
            placement = sceneTag,
            onShow = onAdShow,
            onDismiss = onAdClose,
            onError = onAdError,
        )
    }

    override fun renderRaw(
        activity: AppCompatActivity,
        adContainer: ViewGroup,
        localAdIndex: Int,
        rawAd: Any,
        sceneTag: String?,
        callback: AdEventListener?,
    ) {
        // A missing mapping is reported through AdEventListener.onError, the same method that
        // receives errors forwarded from FeedAds below.
        val remoteIndex = toRemoteIndex(localAdIndex, sceneTag) { t ->
            callback?.onError(t)
        } ?: return
        FeedAds.renderRaw(
            activity = activity,
            container = adContainer,
            adIndex = remoteIndex,
            rawAd = rawAd,
            placement = sceneTag,
            listener = object : FeedEventCallback() {
                override fun onRenderSuccess(adView: View, width: Float, height: Float) {
                    callback?.onRenderSuccess(adView, width, height)
                }

                override fun onRenderFail(code: Int, msg: String?) {
                    callback?.onRenderFail(code, msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onError(t)
                }

                override fun onShow(adView: View) {
                    callback?.onShow(adView)
                }

                override fun onClick() {
                    callback?.onClick()
                }

                override fun onDismiss() {
                    callback?.onDismiss()
                }
            },
        )
    }

    override fun destroy(localAdIndex: Int) {
        // Unlike the other methods, this one drops a missing mapping without reporting it, since
        // it takes no callback.
        val remoteIndex = AdRequestRegistry[localAdIndex]?.remoteIndex ?: return
        FeedAds.destroy(remoteIndex)
    }

    /**
     * Needs no index lookup; the raw ad object is handed to FeedAds as is.
     */
    override fun destroyRaw(rawAd: Any) {
        FeedAds.destroyRaw(rawAd)
    }
}
