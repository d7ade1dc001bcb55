/*
 * Action that runs the activity's permission check and add step when invoked.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

class PrivacyLibActionRunner(private val activity: PrivacyLibActivity) : () -> Unit {
    override fun invoke() {
        activity.checkPermissionAndAdd()
    }
}
