/*
 * Wraps loaded Pangle ad objects in the FeedAd type, so callers handle feed, native and express
 * ads through one interface.
 */
package ads.pangle.banner

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

object FeedAdFactory {
    fun fromLoadedAd(ad: TTFeedAd): FeedAd = NativeFeedAd(ad)

    /**
     * Null and unrecognised types give null, and a value that is already a FeedAd is returned as
     * it is.
     */
    fun fromRawAd(raw: Any?): FeedAd? {
        return when (raw) {
            null -> null
            is FeedAd -> raw
            is TTFeedAd -> NativeFeedAd(raw)
            is TTNativeAd -> NativeFeedAd(raw)
            is TTNativeExpressAd -> NativeExpressAdWrapper(raw)
            else -> null
        }
    }
}
