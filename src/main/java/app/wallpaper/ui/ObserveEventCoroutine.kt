/*
 * Switches the detail screen's ad overlay on each UiState.Message posted to the EventBus flow
 * keyed by that class's simple name. Each event is handled only when owner's lifecycle is at least
 * state, and waits until then. If infoHidden is still false, a message also hides the wallpaper
 * info panel and sets the flag. isAdVisible tracks the ad container, so successive messages
 * alternate between fading it out and fading it in.
 */
package app.wallpaper.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import app.datastore.EventBus
import app.datastore.UiState
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import kotlinx.coroutines.CoroutineScope

suspend fun WallpaperDetailActivity.observeEvent(owner: LifecycleOwner, state: Lifecycle.State) {
    EventBus.getFlowEvent(UiState.Message::class.java.simpleName).collect {
        owner.lifecycle.whenStateAtLeast(state) {
            // The key only selects the flow, and this type check still filters what it emits.
            if (it is UiState.Message) {
                if (!infoHidden) {
                    binding?.flWallpaperInfo?.visibility = View.GONE
                    infoHidden = true
                }
                if (isAdVisible) {
                    fadeAnimOut()
                    binding?.adContainer?.gone()
                    isAdVisible = false
                } else {
                    fadeAnimIn()
                    binding?.adContainer?.visible()
                    isAdVisible = true
                }
            }
        }
    }
}

/** Runs observeEvent (the tap-on-page messages) for owner while it is at least state. */
class ObserveEventCoroutine(
    private val activity: WallpaperDetailActivity,
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.observeEvent(owner, state)
    }
}
