package ads.pangle

/**
 * How an interstitial request ended; timedOut when the timeout ended it, adIndex -1 when not given.
 */
data class InterstitialOutcome(
    val success: Boolean,
    val timedOut: Boolean,
    val adIndex: Int = -1,
) {
    /** A request ended by its timeout counts as a failed load. */
    val isLoadFail: Boolean
        get() = timedOut
}
