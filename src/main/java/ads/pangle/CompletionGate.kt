package ads.pangle

/**
 * Ensures [onComplete] is called exactly once even if both timeout and ad callbacks fire.
 */
class CompletionGate(private val onComplete: (InterstitialOutcome) -> Unit) {
    private var completed = false
    /**
     * This reads under the same lock as tryComplete, so callers on other threads see the latest
     * state.
     */
    @get:Synchronized val isCompleted get() = completed

    @Synchronized
    fun tryComplete(outcome: InterstitialOutcome): Boolean {
        if (completed) return false
        completed = true
        // onComplete runs while the lock is held, so a second caller waits and then gets false.
        onComplete.invoke(outcome)

        return true
    }
}
