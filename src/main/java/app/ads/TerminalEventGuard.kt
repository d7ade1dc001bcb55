/*
 * Records the first terminal event of a flow and allows a timeout to be reported at most once, and
 * only while no terminal event has been recorded.
 */
package app.ads

internal class TerminalEventGuard {
    private var terminalEventName: String? = null
    private var timeoutReported = false

    /**
     * Returns true only on the first call; later names are ignored and the first one is kept.
     */
    @Synchronized
    fun markTerminal(eventName: String): Boolean {
        if (terminalEventName != null) {
            return false
        }
        terminalEventName = eventName
        return true
    }

    @Synchronized
    fun terminalEvent(): String? {
        return terminalEventName
    }

    @Synchronized
    fun shouldReportTimeout(): Boolean {
        if (terminalEventName != null || timeoutReported) {
            return false
        }
        timeoutReported = true
        return true
    }
}
