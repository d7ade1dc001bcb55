/*
 * Restores saved state by reading the repository's snapshot, which suspends, and then applying it
 * to the view model.
 */
package billing.debug

import com.ju.wuba.video.browser.billing.debug.DebugSubscriptionViewModel

class SnapshotRestorer(private val viewModel: DebugSubscriptionViewModel) {
    suspend fun restore() {
        val snapshot = viewModel.repository.readSnapshot()
        viewModel.applySnapshot(snapshot)
    }
}
