package app.ads

import ads.pangle.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity
import app.datastore.Logger2
import kotlinx.coroutines.Job

/**
 * Wraps one interstitial load-and-show for a fixed ad index; the result reaches the caller through
 * onAdFinish, filtered by that index.
 */
class InterAdHelper(
    private val activity: AppCompatActivity,
    private val adIndex: Int
) {
    var showHintDialog: (() -> Unit)? = null
    private var onAdFinish: ((Int, Boolean, Boolean) -> Unit)? = null
    private var loadJob: Job? = null

    fun loadInterAdCallback(onResult: ((Boolean?) -> Unit)? = null) {
        // Cancels a pending load so two requests from this helper never show at once.
        loadJob?.cancel()
        onAdFinish = { interactIndex, success, loadFailed ->
            if (interactIndex == adIndex) {
                Logger2.debug("LOG_AD", "loadInterAdCallback onAdFinish")
                // A failed load shows the hint dialog before the caller gets success = false; a
                // closed ad (success without a timeout) shows it too, as the ad's onClose did.
                if (loadFailed || success) {
                    showHintDialog?.invoke()
                }
                onResult?.invoke(success)
            }
        }

        loadJob = InterstitialAdLoader.loadAndShow(
            activity,
            adIndex = adIndex,
            6300L,
            1000L,
            onResult = { outcome ->
                onAdFinish?.invoke(adIndex, outcome.success, outcome.isLoadFail)
            }
        )
    }

}
