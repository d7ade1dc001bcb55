/*
 * ShowRewardListener reads it when a rewarded ad closes.
 */
package ads.pangle

/**
 * When a rewarded ad counts as a success: only once the reward is granted, or as soon as the ad
 * is closed.
 */
enum class SuccessPolicy {
    REQUIRE_REWARD,
    CLOSE_IS_SUCCESS,
}
