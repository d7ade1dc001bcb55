/*
 * Lets exactly one caller deliver a PangleRewardOutcome to onComplete; later attempts are refused
 * with a false return.
 */
package ads.pangle

internal class CompletionGuard(
    private val onComplete: (PangleRewardOutcome) -> Unit,
) {
    private var completed = false

    @get:Synchronized
    val isCompleted: Boolean
        get() = completed

    /** Returns true only for the first completion caller. */
    @Synchronized
    fun tryComplete(outcome: PangleRewardOutcome): Boolean {
        if (completed) return false
        // Set before the callback so that a reentrant or throwing onComplete still leaves the
        // guard closed.
        completed = true
        onComplete(outcome)
        return true
    }
}
