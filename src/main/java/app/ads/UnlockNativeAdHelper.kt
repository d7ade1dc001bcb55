/*
 * Plays an interstitial for the UNLOCK_FUN_NATIVE index and passes its success flag to the caller
 * through a stored finish handler. The helper registers itself on the event bus via the activity
 * when built. Each call cancels the earlier load.
 */
package app.ads

import ads.pangle.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity
import app.datastore.Logger2
import app.mediastore.autoRegisterEventBus
import kotlinx.coroutines.Job

class UnlockNativeAdHelper(
    private val activity: AppCompatActivity
) {
    private var onAdFinish: ((Int, Boolean, Boolean) -> Unit)? = null
    private var loadJob: Job? = null

    init {
        activity.autoRegisterEventBus(this)
    }

    fun loadInterAdCallback(onResult: ((Boolean?) -> Unit)? = null) {
        loadJob?.cancel()
        // Replaced on every call, so an earlier caller's onResult is dropped; the loader result
        // passes the same constant, so the index check matches.
        onAdFinish = { interactIndex, success, loadFailed ->
            if (interactIndex == AdConstants.UNLOCK_FUN_NATIVE) {
                Logger2.debug("MainFragment_tag", "loadInterAdCallback onAdFinish")
                onResult?.invoke(success)
            }
        }

        loadJob = InterstitialAdLoader.loadAndShow(
            activity,
            adIndex = AdConstants.UNLOCK_FUN_NATIVE,
            6300L,
            onResult = { outcome ->
                onAdFinish?.invoke(AdConstants.UNLOCK_FUN_NATIVE, outcome.success, outcome.isLoadFail)
            }
        )
    }

}
