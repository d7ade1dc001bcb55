/*
 * Listens on the event bus for main-page events and turns each event's entrance string into a main
 * tab selection. The flow is looked up by the simple class name of UiState.MainPage. Each entrance
 * is resolved by TabIndexResolver against the activity's current tabs. A valid index selects that
 * tab with its selected color; otherwise the wallpaper entrance opens its own screen, and any
 * other entrance is only logged.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import app.datastore.EventBus
import app.datastore.Logger2
import app.datastore.UiState
import app.privacy.ui.TabIndexResolver
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.wallpaper.WallpaperFragment

class EntranceTabCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getFlowEvent(UiState.MainPage::class.java.simpleName).collect { event ->
            // Handle the event only while the owner is at least in the given state
            owner.lifecycle.whenStateAtLeast(state) {
                // Other event types that arrive on the same key are ignored.
                if (event is UiState.MainPage) {
                    val targetIndex = TabIndexResolver.resolveTargetTabIndex(
                        event.data.entrance,
                        activity.currentMainTabs
                    )

                    // This range check guards the list lookup: with four tabs, a resolved -1 or 4
                    // fails it and falls through to the branches below.
                    if (targetIndex >= 0 && targetIndex < activity.currentMainTabs.size) {
                        val item = activity.currentMainTabs[targetIndex]
                        // If the binding or tab group is null, the safe calls skip selection
                        // without falling back to another branch.
                        activity.binding?.mainTabGroup?.selectTab(
                            targetIndex,
                            item.selectedColor
                        )
                    } else if (event.data.entrance == "wallpaper") {
                        // This build's tabs have no wallpaper page: its categories open on their
                        // own screen.
                        BaseHostActivity.start(activity, WallpaperFragment::class.java)
                    } else {
                        Logger2.debug(
                            "MainActivity_tag",
                            "No target main tab found for entrance=${event.data.entrance}"
                        )
                    }
                }
            }
        }
    }
}
