/*
 * After timeoutMillis, report a load failure; destroy the interstitial only if the gate accepts
 * it.
 */
package ads.pangle

import kotlinx.coroutines.delay

suspend fun timeoutTask(timeoutMillis: Long, gate: CompletionGate, adIndex: Int) {
    delay(timeoutMillis)

    if (gate.tryComplete(InterstitialOutcome(false, true, adIndex))) {
        PangleAds.destroyInterstitial(adIndex)
    }
}
