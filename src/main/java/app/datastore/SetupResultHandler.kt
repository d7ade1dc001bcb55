/*
 * Clears the loader's job and showing flag, then finishes setup as success or failure based on the
 * interstitial outcome.
 */
package app.datastore

import ads.pangle.InterstitialOutcome

class SetupResultHandler(
    private val owner: RewardAdLoader,
) : (InterstitialOutcome) -> Unit {
    override fun invoke(outcome: InterstitialOutcome) {
        owner.loadJob = null
        owner.showing = false
        if (outcome.success) owner.finishSetup(true) else owner.finishSetup(false, false)
    }
}
