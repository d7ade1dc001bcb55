/*
 * Two nullable slots that readers test for null; the clear calls set them back to null, and
 * clearAll empties both at once.
 */
package app.ad

/**
 * The dynamic ad cache AdManager fills and reads: at most one splash and one interstitial, each
 * with its load time for the one-hour expiry.
 */
object AdCacheStore {
    var splashAd: AdCache? = null
    var interstitialAd: AdCache? = null

    fun clearSplashAd() {
        splashAd = null
    }

    fun clearInterstitialAd() {
        interstitialAd = null
    }

    fun clearAll() {
        splashAd = null
        interstitialAd = null
    }
}
