/*
 * Launch steps implement handleEvent and decide, for each lifecycle event, what to do.
 */
package app.launch

import androidx.lifecycle.Lifecycle

/**
 * One step of a launch screen's flow; OpenStateContainer hands it the lifecycle events of the
 * screen while it is the current state.
 */
interface OpenState {
    fun handleEvent(event: Lifecycle.Event)
}
