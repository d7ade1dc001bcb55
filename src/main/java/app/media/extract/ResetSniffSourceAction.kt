/*
 * Wraps the activity's sniff-source reset as a no-argument function value.
 */
package app.media.extract

import com.ju.wuba.video.browser.browser.SearchWebActivity

class ResetSniffSourceAction(private val activity: SearchWebActivity) : () -> Unit {
    override fun invoke() {
        activity.resetSniffSource()
    }
}
