/*
 * Counterpart of HideStatusBarAction. It shows the status bar only when loaded is false, then sets
 * the flag so repeated calls do nothing until the bar is hidden again.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.ui.view.showStatusBar

class ShowStatusBarAction(private val activity: PlayListPlayerActivity) : Function0<Unit> {
    override fun invoke() {
        if (!activity.loaded) {
            activity.loaded = true
            showStatusBar(activity)
        }
    }
}
