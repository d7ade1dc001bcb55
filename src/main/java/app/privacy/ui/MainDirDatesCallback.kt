/*
 * Counterpart of DirMediaDatesCallback: while the view model is in the main directory, a
 * main-directory date update refreshes the list; the group value is ignored.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone
import importdata.MediaDateGroup

class MainDirDatesCallback(private val fragment: PrivacyPicFragment, private val binding: FragmentPrivacyLibBinding): (MediaDateGroup?) -> Unit {
    override fun invoke(it: MediaDateGroup?) {
        if (fragment.viewModel.isMainDir()) {
            Logger2.debug("MainFragment_tag", "mainMediaDates")
            fragment.updateList()
            // The back arrow is hidden on each such refresh.
            binding.ivBack.gone()
        }
    }
}
