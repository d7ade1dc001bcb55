/*
 * Unlocks a feature by playing an ad. When isInsertRelease is set it goes straight to an
 * interstitial; otherwise it tries a rewarded video under REQUIRE_REWARD and falls back to the
 * interstitial only when the video fails to load. Both paths share loadJob, so a new request
 * cancels any pending load.
 */
package app.ads

import ads.pangle.InterstitialAdLoader
import ads.pangle.RewardBridge
import ads.pangle.SuccessPolicy
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import kotlinx.coroutines.Job

class UnlockAdFunHelper(
    private val activity: AppCompatActivity
) {
    private val TAG = "UnlockAdFunHelper"
    private var loadJob: Job? = null

    fun loadInterAdCallback(onResult: ((Boolean?) -> Unit)? = null) {
        loadJob?.cancel()
        loadJob = InterstitialAdLoader.loadAndShow(
            activity,
            adIndex = AdConstants.UNLOCK_FUN_INTERACT,
            6300L,
            onResult = { outcome ->
                loadJob = null
                onResult?.invoke(outcome.success)
            }
        )
    }

    fun loadRewardOrInterAdCallback(onResult: ((Boolean?) -> Unit)? = null) {
        if (AppConfig.adControl.isInsertRelease) {
            loadInterAdCallback(onResult)
            return
        }

        loadJob?.cancel()
        loadJob = RewardBridge.loadAndShow(
            activity,
            adIndex = AdConstants.UNLOCK_FUN_VIDEO,
            6300L,
            successPolicy = SuccessPolicy.REQUIRE_REWARD,
            onComplete = { outcome ->
                loadJob = null
                if (outcome.success) {
                    onResult?.invoke(true)
                } else if (outcome.isLoadFail) {
                    // The fallback hands the same onResult to the interstitial, so the caller is
                    // answered by that ad instead.
                    loadInterAdCallback(onResult)
                } else {
                    // A video that loaded but gave no success reports false without trying the
                    // interstitial.
                    onResult?.invoke(false)
                }
            }
        )
    }

}
