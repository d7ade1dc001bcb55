/*
 * Maps an ad slot id to the ratio its views are sized by, through the slot type AdSlots gives it.
 */
package ads.pangle

import app.ad2.AspectRatio

/**
 * The width-to-height ratio each ad slot is laid out in: the requested express size and the
 * height of the container the rendered view is attached to follow from it.
 */
object AdAspectRatios {
    /** Feed (information-flow) ads: a 16:9 card. */
    private val FEED = AspectRatio(16f, 9f)

    /** Banners: Pangle's 600 × 90 strip. */
    private val BANNER = AspectRatio(600f, 90f)

    @JvmStatic
    fun aspectRatioFor(adIndex: Int): AspectRatio {
        // Any type but BANNER, e.g. SPLASH, gets 16:9.
        return if (AdSlots.getType(adIndex) == AdType.BANNER) BANNER else FEED
    }
}
