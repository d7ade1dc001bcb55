/*
 * Once an ad closes, starts a five-second countdown that runs the fallback unless notifyAdShown
 * arrives first. Each new countdown cancels the previous one and resets the shown flag.
 */
package app.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdFallbackManager {
    private var countdownJob: Job? = null
    private var adShown = false

    fun notifyAdShown() {
        adShown = true
        countdownJob?.cancel()
    }

    fun onAdClosedTriggerCountdown(
        lifecycleScope: CoroutineScope,
        fallbackAction: () -> Unit
    ) {
        countdownJob?.cancel()
        adShown = false
        countdownJob = lifecycleScope.launch {
            delay(5 * 1000)
            if (!adShown) {
                fallbackAction()
            }
        }
    }
}
