/*
 * Wraps the activity's sniffSnicked call and its loading dialog as a no-argument function value.
 */
package app.media.extract

import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog

class SniffSnickedAction(private val activity: SearchWebActivity,private val dialog: ExtractLoadingDialog) : () -> Unit {
    override fun invoke() {
        activity.sniffSnicked(dialog)
    }
}
