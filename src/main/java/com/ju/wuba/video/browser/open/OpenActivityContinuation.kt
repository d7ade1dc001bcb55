package com.ju.wuba.video.browser.open

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Once privacy is settled, the flow moves to DirectStartState and replays the same lifecycle
 * event into it.
 */
class OpenActivityContinuation(private val activity: OpenActivity, private val event: Lifecycle.Event) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateContainer.currentState = activity.DirectStartState()
        activity.stateContainer.handleEvent(event)
    }
}
