/*
 * A synchronized one-shot gate: the first tryOpen stores its reason and wins. Later calls are
 * refused and told which reason opened the gate, until markRequestFailed or reset clears it.
 */
package app.ads

internal class OpenGate {
    private var openedReason: String? = null

    @Synchronized
    fun tryOpen(reason: String): FeedLaunchDecision {
        val currentReason = openedReason
        return if (currentReason != null) {
            FeedLaunchDecision(
                shouldStart = false,
                openedBy = currentReason
            )
        } else {
            openedReason = reason
            FeedLaunchDecision(
                shouldStart = true,
                openedBy = reason
            )
        }
    }

    /**
     * Clears the gate so a retry can open it, and returns the reason that had opened it, or null
     * if it was already closed.
     */
    @Synchronized
    fun markRequestFailed(): String? {
        val reason = openedReason
        openedReason = null
        return reason
    }

    @Synchronized
    fun reset() {
        openedReason = null
    }
}
