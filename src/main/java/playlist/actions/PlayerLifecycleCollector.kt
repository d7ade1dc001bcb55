/*
 * Ties a PrivacyPlayer to the player activity's lifecycle. collect subscribes to the lifecycle
 * event flow and hands each event to a LifecycleEventCollector. That collector pauses the player
 * on ON_PAUSE, plays it on ON_RESUME and releases it on ON_DESTROY.
 */
package playlist.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.playlist.view.PrivacyPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PlayerLifecycleCollector(
    private val activity: PlayListPlayerActivity,
    private val player: PrivacyPlayer
) {

    class LifecycleEventCollector(
        private val scope: CoroutineScope,
        private val player: PrivacyPlayer
    ) : FlowCollector<Lifecycle.Event> {

        override suspend fun emit(value: Lifecycle.Event) {
            // Errors from player calls are printed rather than rethrown, so one failing event does
            // not stop later events from being handled.
            try {
                when (value) {
                    Lifecycle.Event.ON_PAUSE -> player.pause()
                    Lifecycle.Event.ON_RESUME -> player.play()
                    Lifecycle.Event.ON_DESTROY -> {player.release();}
                    else -> {}
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    suspend fun collect(scope: CoroutineScope) {
        activity.lifecycle.eventFlow.collect(LifecycleEventCollector(scope, player))
    }
}
