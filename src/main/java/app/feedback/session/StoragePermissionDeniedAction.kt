/*
 * Function object that shows the storage-access-denied toast on the given feedback form activity.
 */
package app.feedback.session

import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity

class StoragePermissionDeniedAction(
    private val activity: FeedbackFormActivity,
) : () -> Unit {
    override fun invoke() {
        activity.toast("存储访问未授权，请打开存储访问")
    }
}
