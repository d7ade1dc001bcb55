/*
 * Refreshes the library list when the library-directory date groups change, but only while the
 * view model says it is not in the main directory; the map argument itself is never read.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.databinding.ActivityPrivacyLibBinding
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import importdata.MediaDateGroup
import app.datastore.Logger2

class LibDirUpdateCallback(private val activity: PrivacyLibActivity, private val binding: ActivityPrivacyLibBinding) :
    Function1<MutableMap<String?, MediaDateGroup?>?, Unit> {

    override fun invoke(map: MutableMap<String?, MediaDateGroup?>?) {
        val viewModel = activity.viewModel
        if (!viewModel.isMainDir()) {
            Logger2.debug("PrivacyLibActivity", "updateList libDirMediaDates")
            with(activity) { this@LibDirUpdateCallback.binding.updateList() }
        }
    }
}
