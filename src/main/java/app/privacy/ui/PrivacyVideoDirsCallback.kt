/*
 * A callback that receives directory media groups and refreshes the fragment's list only when the
 * view model is not at the main directory.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import importdata.MediaDateGroup

class PrivacyVideoDirsCallback(val fragment: PrivacyVideoFragment) :
    (Map<String, MediaDateGroup>) -> Unit {
    override fun invoke(libDirMediaDates: Map<String, MediaDateGroup>) {
        fragment.viewModel.apply {
            // At the main directory the update is ignored.
            if (!isMainDir()) {
                Logger2.debug("PrivacyLib", "updateList libDirMediaDates")
                fragment.updateList()
            }
        }
    }

}
