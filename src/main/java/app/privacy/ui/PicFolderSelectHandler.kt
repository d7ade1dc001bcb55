/*
 * Reacts to a media folder being picked on the private-picture tab by showing the back button and
 * asking the fragment to rebuild its list.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.u.visible

/** 文件夹媒体回调：显示返回按钮并刷新列表 */
class PicFolderSelectHandler(
    private val fragment: PrivacyPicFragment,
    private val binding: FragmentPrivacyLibBinding
) : (PrivacyMedia) -> Unit {
    /** 显示返回按钮并刷新列表 */
    override fun invoke(media: PrivacyMedia) {
        Logger2.debug("MainFragment_tag", "folderMedia")
        binding.ivBack.visible()
        fragment.updateList()
    }
}
