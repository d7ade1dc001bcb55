/*
 * Each emitted PrivacyMedia value triggers the same steps: a debug log, showing the back button,
 * and asking the video fragment to rebuild its list. The value itself is never read.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.u.visible

class FolderMediaObserver(
    private val fragment: PrivacyVideoFragment,
    private val binding: FragmentPrivacyLibBinding,
) : (PrivacyMedia) -> Unit {
    override fun invoke(folderMedia: PrivacyMedia) {
        Logger2.debug("PrivacyLib", "updateList folderMedia")
        binding.ivBack.visible()
        fragment.updateList()
    }
}
