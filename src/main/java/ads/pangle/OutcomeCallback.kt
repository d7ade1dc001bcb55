package ads.pangle

import kotlinx.coroutines.Job

class OutcomeCallback(
    private val adIndex: Int,
    private val onShown: (() -> Unit)?,
    private val timeoutJob: Job?,
    private val gate: CompletionGate
) : AdPlaybackListener {
    override fun onShow() {
        // the ad loaded and shows: the load timeout is over (else it reports an outcome under the shown ad)
        timeoutJob?.cancel()
        onShown?.invoke()
    }

    override fun onError(error: Throwable) {
        timeoutJob?.cancel()
        gate.tryComplete(InterstitialOutcome(false, true, adIndex))
    }

    /**
     * A close counts as success and an error counts as a load failure; the show and each of these
     * cancel the timeout so it cannot report a second outcome.
     */
    override fun onClose() {
        timeoutJob?.cancel()
        gate.tryComplete(InterstitialOutcome(true, false, adIndex))
    }
}
