/*
 * Feeds wallpaper load results from the view model into the main fragment's wallpaper command
 * view. The nested emitter acts only on a successful load.
 */
package app.privacy.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.wallpaper.WallpaperLoadState
import com.ju.wuba.video.browser.main.MainFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class WallpaperStateCollector(private val fragment: MainFragment) {

    suspend fun collect() {
        // Collection runs only while the fragment is resumed. Because distinctUntilChanged comes
        // after flowWithLifecycle, a state re-delivered on a later resume is dropped if it equals
        // the last one.
        fragment.wallpaperViewModel.state
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .collect(WallpaperStateEmitter(fragment))
    }

    internal class WallpaperStateEmitter(private val fragment: MainFragment) :
        FlowCollector<WallpaperLoadState> {

        override suspend fun emit(value: WallpaperLoadState) {
            when {
                // Idle and failed loads leave the view unchanged.
                value is WallpaperLoadState.Idle -> Unit
                value is WallpaperLoadState.LoadSuccess -> {
                    // Higher sort values come first, so sorts 1, 5, 3 become 5, 3, 1.
                    val list = value.wallpaperList.sortedByDescending { it.sort }
                    fragment.initMainWallpaperCommandView(list)
                }

                value is WallpaperLoadState.LoadFail -> Unit
            }
        }
    }
}
