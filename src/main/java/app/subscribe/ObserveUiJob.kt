/*
 * While the debug activity is at least started, every UI state emission goes to a UiStateCollector
 * bound to it.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity

suspend fun SubscriptionDebugActivity.observeUiJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect(UiStateCollector(target = this@observeUiJob));
    }
}
