/*
 * A suspend step of OpenActivity's state flow: it waits on BuyUserManager.prepareBeforeHome, then
 * switches the activity's state container to a new DirectStartState.
 */
package com.ju.wuba.video.browser.open

import androidx.lifecycle.Lifecycle
import com.ju.wuba.video.browser.buyuser.remote.BuyUserManager
import kotlinx.coroutines.CoroutineScope

/**
 * Once privacy is settled and the buy-user config is in (cached, or fetched before the home page
 * renders), the flow moves to DirectStartState and replays the same lifecycle event into it.
 */
class OpenActivityContinuation(private val activity: OpenActivity, private val event: Lifecycle.Event) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BuyUserManager.prepareBeforeHome(activity)
        activity.stateContainer.currentState = activity.DirectStartState()
        // The event is replayed after the switch, so it reaches DirectStartState rather than the
        // state that scheduled this step.
        activity.stateContainer.handleEvent(event)
    }
}
