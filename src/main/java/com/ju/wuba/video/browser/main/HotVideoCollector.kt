/*
 * Collects hot-video events from the event bus and, while the owner's lifecycle allows, opens the
 * video list screen for the event's tab and folder. Events of other types do nothing.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.ju.wuba.video.browser.hv.VideoListActivity
import kotlinx.coroutines.CoroutineScope
import app.datastore.EventBus
import app.datastore.Logger2
import app.datastore.UiState

class HotVideoCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getFlowEvent(UiState.HotVideo::class.java.simpleName).collect { event ->
            // Handle the event only while the owner is at least in the given state
            owner.lifecycle.whenStateAtLeast(state) {
                if (event is UiState.HotVideo) {
                    // Only events flagged to show cause navigation; the others are dropped without
                    // a log.
                    if (event.data.isShow) {
                        Logger2.debug("LOG_HOT_VIDEO", "go to hot list")
                        val context = activity
                        // The new screen gets the event's tab id and folder name through the
                        // intent from VideoListActivity.
                        context.startActivity(
                            VideoListActivity.newIntent(
                                context,
                                event.data.tabId,
                                event.data.folderName
                            )
                        )
                    }
                }
            }
        }
    }
}
