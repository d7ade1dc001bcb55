/*
 * Waits 250 ms each time the lifecycle owner is resumed, then passes the adapter's current first
 * and last visible indexes back to the adapter and cancels the scope it was given.
 */
package app.feed.visibility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class VisibilityDelayJob(
    private val lifecycleOwner: LifecycleOwner,
    private val position: Int,
    private val adapter: FeedAdAdapter)
{

    suspend fun run(scope: CoroutineScope) {
        var frameCount = 0
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { // 仅在 RESUMED 状态下执行
            try {
                delay(250)
                adapter.visibilityChange(
                    adapter.visibleRange.firstVisible,adapter.visibleRange.lastVisible)
                scope.cancel()
            } finally {
                frameCount += 1
                // This runs even when a pause cancels the delay, so interrupted attempts also
                // count. For example, position 3 cancels after the third attempt, while -1 never
                // caps.
                if (position != -1 && frameCount >= position) {
                    // 达到次数上限后停止
                    scope.cancel()
                }
            }

        }
    }
}
