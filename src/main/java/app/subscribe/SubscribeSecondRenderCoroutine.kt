/*
 * Renders each view model UI state only while the activity is at least STARTED; collection is
 * cancelled on stop and restarted on start.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity

suspend fun SubscribeSecondActivity.renderSubscriptionStates() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect { state -> renderSubscriptionState(state) }
    }
}
