/*
 * Handles a back press by closing the detail activity with its exit transition instead of a plain
 * finish.
 */
package app.hotvideo

import androidx.activity.OnBackPressedCallback
import com.ju.wuba.video.browser.hv.VideoDetailActivity

class FinishOnBackCallback(val activity: VideoDetailActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        activity.finishAfterTransition()
    }
}
