/*
 * Hides the status bar only while the activity's loaded flag is set. Clearing the flag makes
 * repeated calls do nothing until ShowStatusBarAction sets it again.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.ui.view.hideStatusBar

class HideStatusBarAction(private val activity: PlayListPlayerActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.loaded) {
            activity.loaded = false
            hideStatusBar(activity)
        }
    }

}
