/*
 * Result of OpenGate.tryOpen: whether the caller should start, and which reason opened the gate.
 */
package app.ads

data class FeedLaunchDecision(
    val shouldStart: Boolean,
    val openedBy: String?
)
