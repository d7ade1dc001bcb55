/*
 * Forwards every event from the view model's event stream to the activity while the activity is at
 * least started.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

suspend fun ObserveUiContinuation(activity: SubscribeNormalActivity) {
    // Collection is cancelled on stop and restarted on the next start, and the call suspends until
    // the lifecycle is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.events.collect { event ->
            activity.handleSubscriptionEvent(event)
        }
    }
}
