/*
 * Loads and shows one interstitial for the index given at construction and forwards the outcome's
 * success flag to the caller. Each call cancels the earlier load job and replaces the stored
 * finish handler, so only the latest caller's callback hears a result.
 */
package app.ads

import ads.pangle.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity
import app.datastore.Logger2
import kotlinx.coroutines.Job

class SimpleInterAdHelper(
    private val activity: AppCompatActivity,
    val adIndex: Int
) {
    private var onAdFinish: ((Int, Boolean, Boolean) -> Unit)? = null
    private var loadJob: Job? = null

    fun loadInterAdCallback(onResult: ((Boolean?) -> Unit)? = null) {
        loadJob?.cancel()
        // The loader's result always passes adIndex, so the index check matches; loadFailed does
        // not change what is reported.
        onAdFinish = { interactIndex, success, loadFailed ->
            if (interactIndex == adIndex) {
                Logger2.debug("MainFragment_tag", "loadInterAdCallback onAdFinish")
                onResult?.invoke(success)
            }
        }

        loadJob = InterstitialAdLoader.loadAndShow(
            activity,
            adIndex = adIndex,
            6300L,
            onResult = { outcome ->
                onAdFinish?.invoke(adIndex, outcome.success, outcome.isLoadFail)
            }
        )
    }

}
