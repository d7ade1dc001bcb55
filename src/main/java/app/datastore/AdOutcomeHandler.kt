/*
 * Reward-ad outcome callback that clears the loader's job and showing flag before passing both
 * outcome flags to finishSetup.
 */
package app.datastore

import ads.pangle.PangleRewardOutcome

internal class AdOutcomeHandler(private val controller: RewardAdLoader) : (PangleRewardOutcome) ->
    Unit {
    override fun invoke(outcome: PangleRewardOutcome) {
        controller.loadJob = null
        controller.showing = false
        controller.finishSetup(outcome.success, outcome.noReward)
    }
}
