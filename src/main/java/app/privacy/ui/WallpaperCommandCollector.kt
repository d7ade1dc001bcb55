/*
 * Listens on the event bus for refresh events and asks the wallpaper view model to refresh its
 * state. collect subscribes under UiState.Refresh's simple class name and hands each event to the
 * nested collector. That collector acts only once the owner's lifecycle reaches the given state.
 */
package app.privacy.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import app.datastore.EventBus
import app.datastore.UiState
import app.wallpaper.WallpaperViewAction
import com.ju.wuba.video.browser.main.MainFragment
import kotlinx.coroutines.flow.FlowCollector

internal class WallpaperCommandCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: MainFragment
) {
    suspend fun collect() {
        EventBus.getFlowEvent(UiState.Refresh::class.java.simpleName).collect(
            WallpaperEventCollector(
                owner = owner,
                state = state,
                fragment = fragment
            )
        )
    }

    internal class WallpaperEventCollector(
        private val owner: LifecycleOwner,
        private val state: Lifecycle.State,
        private val fragment: MainFragment
    ) : FlowCollector<UiState> {

        override suspend fun emit(value: UiState) {
            val lifecycle = owner.lifecycle
            // whenStateAtLeast suspends until the lifecycle is at least state, so an event
            // arriving below it holds up this emit and the upstream flow.
            lifecycle.whenStateAtLeast(state) {
                // Only Refresh events carrying isRefresh true dispatch, and all others are
                // dropped.
                if (value is UiState.Refresh && value.isRefresh) {
                    fragment.wallpaperViewModel.dispatch(
                        WallpaperViewAction.RefreshWallpaperState
                    )
                }
            }
        }
    }
}
