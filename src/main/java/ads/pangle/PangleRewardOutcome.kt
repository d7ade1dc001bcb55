/*
 * Carries a rewarded ad's result flags; adIndex defaults to -1.
 */
package ads.pangle

internal data class PangleRewardOutcome(
    val success: Boolean,
    val noReward: Boolean,
    val isLoadFail: Boolean,
    val adIndex: Int = -1,
)
