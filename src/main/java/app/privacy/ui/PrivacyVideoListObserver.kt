/*
 * Reacts to each MediaDateGroup emission by checking the view model's directory state, not the
 * emitted value.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone
import app.datastore.Logger2
import importdata.MediaDateGroup

/**
 * 隐私视频页媒体列表数据观察者，仅在主目录时刷新列表
 */
class PrivacyVideoListObserver(
    private val fragment: PrivacyVideoFragment,
    private val binding: FragmentPrivacyLibBinding
) : (MediaDateGroup) -> Unit {

    override fun invoke(mediaDateGroup: MediaDateGroup) {
        // Outside the main directory, emissions are ignored, leaving the back button and list as
        // they are.
        if (fragment.viewModel.isMainDir()) {
            Logger2.debug("PrivacyLib", "updateList mainMediaDates")
            binding.ivBack.gone()
            fragment.updateList()
        }
    }
}
