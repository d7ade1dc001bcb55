/*
 * Refreshes the picture fragment's list when per-directory media dates arrive, but only while the
 * view model is outside the main directory; the map itself is ignored.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import importdata.MediaDateGroup

class DirMediaDatesCallback(private val fragment: PrivacyPicFragment): (Map<String, MediaDateGroup>?)->Unit {
    override fun invoke(map: Map<String, MediaDateGroup>?) {
        Logger2.debug("MainFragment_tag", "llDirMediaDates")
        if (!fragment.viewModel.isMainDir()) {
            fragment.updateList()
        }
    }
}
