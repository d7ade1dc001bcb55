/*
 * AdCacheStore has slots only for a splash and an interstitial.
 */
package app.ad

/**
 * Kind of a cached dynamic ad (AdInfo.adType).
 */
enum class AdType {
    SPLASH,
    INTERSTITIAL,
    FEEDS,
    OTHER,
}
