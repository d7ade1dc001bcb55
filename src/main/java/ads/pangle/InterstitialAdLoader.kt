/*
 * Loads and shows interstitial ads and reports each attempt to the caller as an
 * InterstitialOutcome. The load runs in a coroutine in the activity's lifecycleScope, and an
 * optional timer races it. Both paths report through one CompletionGate, and the code checks its
 * isCompleted state before deciding to show or destroy the ad. Showing waits until the activity is
 * RESUMED and is passed to PangleAds with an OutcomeCallback that holds the timer and the gate.
 */
package ads.pangle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdSdkGate
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Load and show an interstitial ad; completes with [InterstitialOutcome] after callbacks
 * or when [timeoutMillis] elapses.
 */
object InterstitialAdLoader {

    fun loadAndShow(
        activity: AppCompatActivity,
        adIndex: Int,
        timeoutMillis: Long = 0L,
        showDelayMillis: Long = 0L,
        onLoaded: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onResult: ((InterstitialOutcome) -> Unit)? = null
    ): Job {
        // The returned Job covers only this coroutine; the timer and the show step are launched
        // separately in lifecycleScope, so cancelling it does not cancel them.
        return activity.lifecycleScope.launch {
            // With ads disabled, success is reported at once and no SDK call or timer is made.
            if (AdSdkGate.isAllAdsDisabled) {
                onResult?.invoke(InterstitialOutcome(success = true, timedOut = false, adIndex = adIndex))
                return@launch
            }

            val completion = CompletionGate { outcome -> onResult?.invoke(outcome) }

            // A timeout of 0 or less means no timer. With 6300, the outcome is reported as timed
            // out after 6.3 s even if loading is still running.
            val timeoutJob = if (timeoutMillis > 0L) {
                activity.lifecycleScope.launch {
                    delay(timeoutMillis)
                    completion.tryComplete(InterstitialOutcome(success = true, timedOut = true, adIndex = adIndex))
                }
            } else {
                null
            }

            val result = PangleAds.loadInterstitial(adIndex)
            // A failed load stops the timer before reporting, so the timer does not report this
            // attempt a second time.
            if (result.exceptionOrNull() != null) {
                timeoutJob?.cancel()

                completion.tryComplete(InterstitialOutcome(success = false, timedOut = true, adIndex = adIndex))

                return@launch
            }

            // If we already completed due to timeout, avoid calling SDK.
            if (completion.isCompleted) {
                // The load finished after the timer fired, so the ad is destroyed rather than
                // shown.
                PangleAds.destroyInterstitial(adIndex)

                return@launch
            }

            onLoaded?.invoke()

            if (showDelayMillis > 0) {
                delay(showDelayMillis)
            }

            // Transition to lifecycleScope for the show operation to be lifecycle aware.
            activity.lifecycleScope.launch {
                // The block runs the first time the activity is RESUMED. The finally block cancels
                // the enclosing coroutine, so later resumes do not run it again.
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    try {
                        // This is checked again because the timer may fire during the show delay
                        // or while waiting for RESUMED.
                        if (completion.isCompleted) {
                            PangleAds.destroyInterstitial(adIndex)
                        } else {
                            PangleAds.showInterstitial(activity, adIndex, OutcomeCallback(adIndex, onShown, timeoutJob, completion))
                        }
                    } finally {
                        this@launch.cancel()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun loadAndShowSimple(activity: AppCompatActivity, adIndex: Int) {
        // Uses a 6300 ms timeout with no callbacks.
        loadAndShow(activity, adIndex, 6300)
    }

    @JvmStatic
    fun loadAndShowSimple(activity: AppCompatActivity, adIndex: Int, onResult: ((Boolean) -> Unit)?) {
        // Only the success flag is passed on, so a timeout reports true.
        loadAndShow(activity, adIndex, 6300, 0, null, null) { o -> onResult?.invoke(o.success) }
    }

    /**
     * Shows an already loaded interstitial without loading it.
     */
    fun showLoaded(
        activity: AppCompatActivity,
        adIndex: Int,
        onShown: (() -> Unit)? = null,
        onResult: ((InterstitialOutcome) -> Unit)? = null
    ): Job {
        // No load and no timer here, so null is passed where loadAndShow passes its timer.
        return activity.lifecycleScope.launch {
            if (AdSdkGate.isAllAdsDisabled) {
                onResult?.invoke(InterstitialOutcome(success = true, timedOut = false, adIndex = adIndex))
                return@launch
            }

            val completion = CompletionGate { outcome -> onResult?.invoke(outcome) }

            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    try {
                        PangleAds.showInterstitial(activity, adIndex, OutcomeCallback(adIndex, onShown, null, completion))
                    } finally {
                        this@launch.cancel()
                    }
                }
            }
        }
    }
}
