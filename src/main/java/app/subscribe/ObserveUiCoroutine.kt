/*
 * Renders every view model UI state while the activity is at least STARTED, restarting collection
 * each time it starts again.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

suspend fun observeUiCoroutine(activity: SubscribeNormalActivity) {
    // Suspends until the lifecycle is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.uiState.collect { state ->
            activity.renderSubscriptionState(state)
        }
    }
}
