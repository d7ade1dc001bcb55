/*
 * Turns a Pangle reward outcome into the loader's finishSetup call; loadJob and isShowing are
 * already cleared when finishSetup runs.
 */
package app.datastore

import ads.pangle.PangleRewardOutcome

/**
 * The rewarded ad of a [RewardAdLoader2] has ended: the loader goes idle before it reports.
 */
internal class AdLoadResultHandler(
    private val loader: RewardAdLoader2,
) : (PangleRewardOutcome) -> Unit {
    override fun invoke(outcome: PangleRewardOutcome) {
        loader.loadJob = null
        loader.isShowing = false
        loader.finishSetup(outcome.success)
    }
}
