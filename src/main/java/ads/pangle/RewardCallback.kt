/*
 * Lets a rewarded-ad listener override only the events it needs; ShowRewardListener handles show,
 * rewards, close and both errors.
 */
package ads.pangle

import android.os.Bundle

/**
 * Events of a shown rewarded ad, forwarded by RewardAdLoader; every callback defaults to a no-op.
 */
interface RewardCallback {
    fun onLoaded() = Unit
    fun onShow() = Unit
    fun onClick() = Unit
    fun onClose() = Unit
    fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extras: Bundle?) = Unit
    fun onSkipped() = Unit
    fun onVideoComplete() = Unit
    fun onVideoError() = Unit
    /**
     * Together with onRewardArrived, either valid report marks the reward granted.
     */
    fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) = Unit
    fun onError(error: Throwable) = Unit
}
