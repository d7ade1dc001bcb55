/*
 * Waits one second, then switches the activity's state container to a fresh SplashLoadState and
 * hands that new state the lifecycle event this coroutine was built with.
 */
package com.ju.wuba.video.browser.open

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BuyDetectCoroutine(private val activity: OpenActivity, private val event: Lifecycle.Event) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        delay(1000L)
        activity.stateContainer.currentState = activity.SplashLoadState()
        // The lifecycle will not deliver this event again, so it is passed on by hand. Otherwise
        // the new state would not act until the next real event.
        activity.stateContainer.handleEvent(event)
    }
}
