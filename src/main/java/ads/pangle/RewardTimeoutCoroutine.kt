/*
 * A suspend function object the caller launches as the timeout coroutine for one rewarded ad slot.
 */
package ads.pangle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * RewardBridge's timeout: after timeoutMillis the guard gets a load-failure outcome, and the ad
 * is destroyed only if the timeout won the guard (as timeoutTask does for interstitials).
 */
internal class RewardTimeoutCoroutine(
    private val timeoutMillis: Long,
    private val gate: CompletionGuard,
    private val adIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the job is cancelled during the wait, delay throws and neither the outcome nor the
        // destroy happens.
        delay(timeoutMillis)
        if (gate.tryComplete(PangleRewardOutcome(false, false, true, adIndex))) {
            PangleAds.destroyReward(adIndex)
        }
    }
}
