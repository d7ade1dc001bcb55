/*
 * Passes each view model event to handleSubscriptionEvent only while the activity is at least
 * STARTED, and restarts collection on each new start.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity

suspend fun SubscribeSecondActivity.observeSubscriptionEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.events.collect { event -> handleSubscriptionEvent(event) }
    }
}
