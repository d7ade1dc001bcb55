/*
 * Refreshes the library list after a log line on every folder-media update; the incoming value,
 * even when null, is ignored, and the refresh runs with the activity in scope.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.databinding.ActivityPrivacyLibBinding
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import app.datastore.Logger2

class FolderUpdateCallback(private val activity: PrivacyLibActivity, private val binding: ActivityPrivacyLibBinding) :
    Function1<PrivacyMedia?, Unit> {

    override fun invoke(privacyMedia: PrivacyMedia?) {
        Logger2.debug("PrivacyLibActivity", "updateList folderMedia")
        with(activity) { this@FolderUpdateCallback.binding.updateList() }
    }
}
