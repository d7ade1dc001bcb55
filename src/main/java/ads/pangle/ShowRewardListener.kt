/*
 * Turns a shown rewarded ad's events into an outcome through the shared guard, while a shared flag
 * collects reward grants; whichever of close, video error, SDK error or the timeout reaches the
 * guard first decides.
 */
package ads.pangle

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * RewardBridge's listener for a shown rewarded ad: a valid reward is remembered, and the close
 * reports the outcome through the guard (a success when rewarded, or on any close under
 * CLOSE_IS_SUCCESS). An error counts as a load failure. The show and each completion cancel the
 * timeout.
 */
internal class ShowRewardListener(
    private val adIndex: Int,
    private val onShown: (() -> Unit)?,
    private val timeoutJob: Job?,
    private val gate: CompletionGuard,
    private val rewarded: Ref.BooleanRef,
    private val successPolicy: SuccessPolicy
) : RewardCallback {
    override fun onShow() {
        // the ad loaded and shows: the load timeout is over
        timeoutJob?.cancel()
        onShown?.invoke()
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extras: android.os.Bundle?) {
        // Grants only ever set the flag; an invalid report later never clears it.
        if (isRewardValid) rewarded.element = true
    }

    override fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
        if (isRewardValid) rewarded.element = true
    }

    override fun onClose() {
        timeoutJob?.cancel()
        // E.g. closed without a reward: REQUIRE_REWARD gives failure, CLOSE_IS_SUCCESS gives
        // success, and either way the second field gets true because no reward came.
        val success = rewarded.element || successPolicy == SuccessPolicy.CLOSE_IS_SUCCESS
        gate.tryComplete(PangleRewardOutcome(success, !rewarded.element, false, adIndex))
    }

    override fun onVideoError() {
        timeoutJob?.cancel()
        gate.tryComplete(PangleRewardOutcome(false, false, true, adIndex))
    }

    override fun onError(error: Throwable) {
        timeoutJob?.cancel()
        gate.tryComplete(PangleRewardOutcome(false, false, true, adIndex))
    }
}
