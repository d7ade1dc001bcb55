/*
 * Collects the event bus stream keyed by the message state's simple class name and toggles the
 * video info panel on each message. The first message also hides the info frame and sets
 * infoHidden so that step runs only once. After that, infoVisible alternates between fade-out and
 * fade-in.
 */
package app.hotvideo

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import app.datastore.EventBus
import app.datastore.UiState
import com.ju.wuba.video.browser.hv.VideoDetailActivity

suspend fun VideoDetailActivity.initDataEventCollector(owner: LifecycleOwner, state: Lifecycle.State) {
    val name = UiState.Message::class.java.simpleName
    EventBus.getFlowEvent(name).collect{
        // whenStateAtLeast suspends the handling of each event until the owner reaches the given
        // state, so the views are not touched while it is below that state.
        owner.lifecycle.whenStateAtLeast(state){
            when (it) {
                is UiState.Message -> {
                    if (!infoHidden) {
                        binding?.flVideoInfo?.visibility = View.GONE
                        infoHidden = true
                    }
                    if (infoVisible){
                        fadeAnimOut()
                        infoVisible = false
                    }else{
                        fadeAnimIn()
                        infoVisible = true
                    }
                }
                else -> {}
            }
        }
    }
}
