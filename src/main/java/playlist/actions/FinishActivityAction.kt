/*
 * Action that finishes the playlist player activity when invoked.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity

class FinishActivityAction(private val activity: PlayListPlayerActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
