package app.util

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet

/**
 * Tells a player listener that the timeline changed, with the reason of the change.
 */
class TimelineChangedEvent(private val timeline: Timeline, private val reason: Int) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        listener.onTimelineChanged(timeline, reason)
    }
}
