/*
 * Hides the status bar; the activity flag guards the call, so repeated invocations do nothing
 * until the bar is shown again.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity
import com.ju.wuba.video.browser.ui.view.hideStatusBar

class HideStatusBarAction(private val activity: VideoPlayActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isShowStatusAndNav) {
            activity.isShowStatusAndNav = false
            hideStatusBar(activity)
        }
    }
}
