/*
 * Slot kinds; only BANNER changes layout, in AdAspectRatios.
 */
package ads.pangle

/**
 * Kind of a Pangle ad slot (AdSlots.Slot.type).
 */
enum class AdType {
    SPLASH,
    FEED,
    BANNER,
    INTERSTITIAL,
    REWARDED,
}
