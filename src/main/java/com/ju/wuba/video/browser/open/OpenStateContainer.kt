/*
 * Holds the current OpenState and forwards lifecycle events to it. The owner's lifecycle calls
 * onStateChanged, and other code can also call handleEvent directly.
 */
package com.ju.wuba.video.browser.open

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.launch.OpenState

class OpenStateContainer(private val mLifecycleOwner: LifecycleOwner) : LifecycleEventObserver {
    var currentState: OpenState? = null
        set(value) {
            // The observer is registered when the state goes from null to a different, non-null
            // value. Setting null while it is already null registers nothing.
            val isNewInstance = value !== field
            val firstDelegateSet = field == null

            field = value

            if (isNewInstance && firstDelegateSet) {
                // addObserver replays the owner's earlier events up to its current state, so the
                // first state also receives those events.
                mLifecycleOwner.lifecycle.addObserver(this)
            }
        }

    fun handleEvent(event: Lifecycle.Event) {
        currentState?.handleEvent(event)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handleEvent(event)
    }

    companion object
}
