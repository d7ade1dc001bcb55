/*
 * Refreshes the library list when the main-directory date group changes, only while the view model
 * is in the main directory; LibDirUpdateCallback handles the opposite case.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.databinding.ActivityPrivacyLibBinding
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import importdata.MediaDateGroup
import app.datastore.Logger2

class MainDirUpdateCallback(private val activity: PrivacyLibActivity, private val binding: ActivityPrivacyLibBinding) :
    Function1<MediaDateGroup?, Unit> {

    override fun invoke(mediaDateGroup: MediaDateGroup?) {
        val viewModel = activity.viewModel
        if (viewModel.isMainDir()) {
            Logger2.debug("PrivacyLibActivity", "updateList mainMediaDates")
            with(activity) { this@MainDirUpdateCallback.binding.updateList() }
        }
    }
}
