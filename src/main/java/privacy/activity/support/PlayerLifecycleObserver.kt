/*
 * Ties a player to the activity lifecycle: it pauses on pause, plays on resume and is released on
 * destroy, while the calling coroutine collects the activity's lifecycle events.
 */
package privacy.activity.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import app.datastore.Logger2
import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity
import com.ju.wuba.video.browser.ui.view.PrivacyPlayer
import kotlinx.coroutines.flow.FlowCollector

suspend fun VideoPlayActivity.PlayerLifecycleObserver(player: PrivacyPlayer) {
    lifecycle.eventFlow.collect(object : FlowCollector<Lifecycle.Event> {
        override suspend fun emit(value: Lifecycle.Event) {
            // Each event's handling is wrapped, so a player exception is logged and does not stop
            // the handling of later events.
            kotlin.runCatching {
                when (value) {
                    Lifecycle.Event.ON_PAUSE -> {
                        player.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        player.play()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        player.release()
                    }

                    else -> {}
                }
            }.onFailure { Logger2.error("PlayerActivity", "播放错误", it) }
        }
    })
}
