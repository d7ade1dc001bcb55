package app.galronex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import app.datastore.Logger2
import app.feedback.input.ActionRunnable
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity

/**
 * Same lifecycle handling as MockInteractInitCollector, but for the reward video activity; it
 * collects until the calling coroutine is cancelled.
 */
class RewardInitCollector(private val activity: MockRewardVideoActivity) {
    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // 通过 lifecycle-ktx 提供的 eventFlow 收集生命周期事件
        activity.lifecycle.eventFlow.collect(RewardLifecycleEventHandler(scope, activity))
    }

    /**
     * 生命周期事件处理器
     */
    private class RewardLifecycleEventHandler(
        private val scope: kotlinx.coroutines.CoroutineScope,
        private val activity: MockRewardVideoActivity
    ) : kotlinx.coroutines.flow.FlowCollector<Lifecycle.Event> {
        override suspend fun emit(event: Lifecycle.Event) {
            // Failures are logged and not rethrown, so later lifecycle events are still handled.
            runCatching {
                activity?.apply {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // 200 ms after resume, ActionRunnable runs with code 3 where the
                            // interact page uses 2; nothing is posted when the view is missing.
                            binding?.playerAd?.postDelayed(
                                ActionRunnable(
                                    activity,
                                    3
                                ), 200
                            )
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            // Sets playWhenReady to false before pausing so the player does not
                            // resume playing on its own.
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
