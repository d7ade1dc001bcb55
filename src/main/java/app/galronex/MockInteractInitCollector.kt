package app.galronex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import app.datastore.Logger2
import app.feedback.input.ActionRunnable
import com.ju.wuba.video.browser.mockabs.MockInteractActivity

/**
 * Turns each lifecycle event of the given activity into player actions; the collection runs until
 * the calling coroutine is cancelled.
 */
class MockInteractInitCollector(private val activity: MockInteractActivity) {
    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // 通过 lifecycle-ktx 提供的 eventFlow 收集生命周期事件
        activity.lifecycle.eventFlow.collect(LifecycleEventHandler(scope, activity))
    }

    /**
     * 生命周期事件处理器
     */
    private class LifecycleEventHandler(
        private val scope: kotlinx.coroutines.CoroutineScope,
        private val activity: MockInteractActivity
    ) : kotlinx.coroutines.flow.FlowCollector<Lifecycle.Event> {
        override suspend fun emit(event: Lifecycle.Event) {
            // Any exception from the player or view calls is logged here, so one failing event
            // never ends the collection.
            runCatching {
                activity?.apply {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // Runs 200 ms after ON_RESUME so the view is attached; nothing is
                            // posted when binding or playerAd is null.
                            binding?.playerAd?.postDelayed(
                                ActionRunnable(
                                    activity,
                                    2
                                ), 200
                            )
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            // Clearing playWhenReady as well as pausing keeps the player from
                            // starting again by itself.
                            player?.playWhenReady = false
                            player?.pause()
                        }

                        else -> {}
                    }
                }
            }.onFailure { Logger2.error("MockAds", "ExoPlayer 生命周期处理异常", it) }
        }
    }

}
