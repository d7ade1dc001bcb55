/*
 * Flow collector that stores each debug UI state on the activity before rendering it, so the field
 * holds the state last rendered.
 */
package app.subscribe

import billing.debug.DebugSubscriptionUiState
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val target: SubscriptionDebugActivity): FlowCollector<DebugSubscriptionUiState> {
    override suspend fun emit(value: DebugSubscriptionUiState) {
        target.run {
            uiState = value
            renderState(value)
        }
    }
}
