/*
 * Starts Pangle feed ad loads and tags each one with a name built from the requested limit.
 */
package app.ads

import ads.pangle.FeedAds
import com.ju.wuba.video.browser.u.screenWidthDp

object FeedAdLoader {

    /**
     * The default adCodeId is the screen width in dp minus 40, truncated; for example, 400dp gives
     * 360.
     */
    fun loadNativeAd(limit: Int, adCodeId: Int = ((screenWidthDp - 40f).toInt())) {
        FeedAds.load(limit, adCodeId, "module_feed_$limit");
    }

    fun loadInterOrRewardAd(limit: Int) {
    }
}
