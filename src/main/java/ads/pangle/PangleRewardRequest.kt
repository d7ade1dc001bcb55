package ads.pangle

/**
 * Use named arguments for the fields you need; others keep defaults.
 */
data class PangleRewardRequest(
    val userId: String = "",
    val rewardName: String = "reward",
    val rewardAmount: Int = 1,
    val mediaExtra: String = "",
)
