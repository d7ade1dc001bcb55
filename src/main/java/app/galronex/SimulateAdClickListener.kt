/*
 * Click callback for the mock feed ad view: it logs a simulated click, then passes the ad's
 * mockBean to onDownloadClick; a null bean or callback does nothing further.
 */
package app.galronex

import android.view.View
import com.ju.wuba.video.browser.mockabs.MockAdsNativeView
import app.analytics.ThinkingTracker

class SimulateAdClickListener(private val adView: MockAdsNativeView) : (View) -> Unit {
    override fun invoke(it: View) {
        ThinkingTracker.uploadEvent(
            "simulate_ad_click", mapOf(
                "ad_type" to "信息流", "ad_name" to adView.mockBean?.appName.toString()
            )
        )
        adView.mockBean?.let { adView.onDownloadClick?.invoke(it) }
    }
}
