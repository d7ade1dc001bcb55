/*
 * Click handler usable as a View lambda; every click finishes the given list activity.
 */
package app.hotvideo

import android.view.View
import com.ju.wuba.video.browser.hv.VideoListActivity

class CloseClickListener(
    private val activity: VideoListActivity
) : (View) -> Unit {

    override
    fun invoke(view: View) {
        activity.finish()
    }

}
