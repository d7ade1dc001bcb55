/*
 * Same reset-then-report steps as AdLoadResultHandler, for an interstitial outcome; only the
 * outcome's success flag reaches finishSetup.
 */
package app.datastore

import ads.pangle.InterstitialOutcome

/**
 * The interstitial of a [RewardAdLoader2] has ended: the loader goes idle before it reports.
 */
class AdSetupResultHandler(
    private val loader: RewardAdLoader2,
) : (InterstitialOutcome) -> Unit {
    override fun invoke(outcome: InterstitialOutcome) {
        loader.loadJob = null
        loader.isShowing = false
        loader.finishSetup(outcome.success)
    }
}
