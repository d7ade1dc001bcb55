/*
 * Carries one ad result: success, load failure, and ad index (default -1).
 */
package ads.pangle

data class PangleInterstitialOutcome(
    val success: Boolean,
    val isLoadFail: Boolean,
    val adIndex: Int = -1
)
