/*
 * Loads and shows one interstitial ad for an activity, then reports the outcome to an optional
 * caller callback, filtered by ad index.
 */
package app.ads

import ads.pangle.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity
import app.datastore.Logger2
import kotlinx.coroutines.Job

class InterAdController(
    val activity: AppCompatActivity,
    val adIndex: Int
) {
    var onAdFinish: ((adIndex: Int, isSuccess: Boolean, isLoadFailed: Boolean) -> Unit)? = null
    var loadJob: Job? = null
    fun loadInterAdCallback(adResultCallback: ((Boolean) -> Unit)? = null) {
        // Cancels the previous load job, if any, before the finish handler is replaced and a new
        // load starts.
        loadJob?.cancel()
        onAdFinish = { resultAdIndex, isSuccess, isLoadFailed ->
            if (resultAdIndex != adIndex) {
                // 只接收给自己的结果，其他不处理
            } else {
                Logger2.debug("LOG_AD","loadInterAdCallback onAdFinish")
                adResultCallback?.invoke(isSuccess)
            }
        }
        // The load times out after 6300 ms. Its result goes through onAdFinish, which passes only
        // the success flag to the caller and drops the load-failure flag.
        loadJob = InterstitialAdLoader.loadAndShow(activity, adIndex, timeoutMillis = 6300L) { result ->
            onAdFinish?.invoke(adIndex, result.success, result.isLoadFail)
        }
    }
}
