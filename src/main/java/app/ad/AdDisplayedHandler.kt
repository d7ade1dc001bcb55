/*
 * Serves as an interstitial outcome handler: every outcome records an interstitial display with
 * AdManager, then closes the proxy activity.
 */
package app.ad

import ads.pangle.InterstitialOutcome
import com.ju.wuba.video.browser.a.c.GlobalAdProxyActivity

class AdDisplayedHandler(private val activity: GlobalAdProxyActivity) : (InterstitialOutcome) -> Unit {
    override fun invoke(it: InterstitialOutcome) {
        AdManager.onAdDisplayed(AdType.INTERSTITIAL)
        activity.finish()
    }
}
