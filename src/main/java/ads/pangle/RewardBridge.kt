/*
 * Loads a reward ad in the activity's lifecycle scope and shows it once the activity is resumed.
 * The optional timeout coroutine, the show listener and the load-failure branch all receive the
 * same CompletionGuard. Its callback delivers the outcome and completes the deferred that the
 * launched coroutine awaits. The coroutine's finally block then marks the run cancelled, stops the
 * timer and destroys the ad.
 */
package ads.pangle

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdSdkGate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Loads a reward ad and shows it once the activity is resumed.
 * The returned Job runs in the activity's lifecycle scope until the outcome is delivered.
 */
object RewardBridge {
    internal fun loadAndShow(
        activity: ComponentActivity,
        adIndex: Int,
        timeoutMillis: Long = 0L,
        successPolicy: SuccessPolicy = SuccessPolicy.REQUIRE_REWARD,
        onShown: (() -> Unit)? = null,
        onComplete: ((PangleRewardOutcome) -> Unit)? = null
    ): Job = activity.lifecycleScope.launch {
        // With all ads disabled, report PangleRewardOutcome(true, false, false) at once; nothing
        // is loaded or shown.
        if (AdSdkGate.isAllAdsDisabled()) {
            onComplete?.invoke(PangleRewardOutcome(true, false, false, adIndex))
            return@launch
        }

        // Only the guard's callback completes this, so the coroutine stays alive until an outcome
        // is delivered or the scope is cancelled.
        val completion = CompletableDeferred<Unit>()
        // Set in the finally block, so a show still waiting for a resume is skipped once this run
        // has ended.
        val cancelled = Ref.BooleanRef()

        val gate = CompletionGuard {
            onComplete?.invoke(it)
            completion.complete(Unit)
        }

        // A timeout of 0 or less starts no timer, so the run ends only through the ad callbacks,
        // load failure or cancellation.
        val timeoutJob = if (timeoutMillis > 0) {
            activity.lifecycleScope.launch(block = RewardTimeoutCoroutine(timeoutMillis, gate, adIndex))
        } else null

        try {
            val res = PangleAds.loadReward(adIndex)

            res.onSuccess {
                // If the guard already completed while the ad was loading, the loaded ad is
                // destroyed instead of shown.
                if (!cancelled.element && !gate.isCompleted) {
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        PangleAds.showReward(
                            activity,
                            adIndex,
                            ShowRewardListener(
                                adIndex,
                                onShown,
                                timeoutJob,
                                gate,
                                Ref.BooleanRef(),
                                successPolicy
                            )
                        )
                    } else {
                        // Not resumed yet: a separate coroutine waits for RESUMED and rechecks
                        // both flags there. It cancels itself in finally, so a show is tried on
                        // the first resume only.
                        activity.lifecycleScope.launch {
                            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                try {
                                    if (!cancelled.element && !gate.isCompleted)
                                        PangleAds.showReward(
                                            activity,
                                            adIndex,
                                            ShowRewardListener(
                                                adIndex,
                                                onShown,
                                                timeoutJob,
                                                gate,
                                                Ref.BooleanRef(),
                                                successPolicy
                                            )
                                        )
                                    else {
                                        // The run ended or the guard completed before the resume,
                                        // so the loaded ad is discarded.
                                        PangleAds.destroyReward(adIndex)
                                    }
                                } finally {
                                    // Run only on the first resume: stop the launching coroutine
                                    this@launch.cancel()
                                }
                            }
                        }
                    }
                } else {
                    PangleAds.destroyReward(adIndex)
                }
            }

            // Load failed: stop the timer, release the ad, and report an outcome whose third flag
            // is true.
            res.onFailure {
                timeoutJob?.cancel()
                PangleAds.destroyReward(adIndex)
                gate.tryComplete(PangleRewardOutcome(false, false, true, adIndex))
            }

            // Suspend until our completion gate finishes
            completion.await()
        } finally {
            // Runs after an outcome, or when the lifecycle scope cancels the coroutine, such as on
            // destroy.
            cancelled.element = true
            timeoutJob?.cancel()
            if (!gate.isCompleted) {
            }
            // The ad is destroyed on every exit, even after a show that completed normally.
            PangleAds.destroyReward(adIndex)
        }
    }
}
