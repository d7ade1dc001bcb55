/*
 * Action that finishes the video play activity when invoked.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity

class FinishActivityAction(private val activity: VideoPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
