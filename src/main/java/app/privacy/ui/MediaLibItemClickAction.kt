package app.privacy.ui

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.ui.adapter.MediaLibAdapter

/**
 * A tap on a cell of [PrivacyPicFragment]'s grid: in edit mode it toggles the entry's check mark,
 * otherwise it opens the entry (as the video tab's item click does).
 */
class MediaLibItemClickAction(
    private val adapter: MediaLibAdapter,
    private val fragment: PrivacyPicFragment
) : BaseQuickAdapter.OnItemClickListener<PrivacyMedia> {
    override fun onClick(adapter: BaseQuickAdapter<PrivacyMedia, *>, view: View, position: Int) {
        val media = this.adapter.getItem(position) ?: return
        if (fragment.viewModel.isEdit.value == true) {
            fragment.viewModel.check(listOf(media), !media.checked)
        } else {
            fragment.viewModel.openMedia(fragment.requireContext(), media)
        }
    }
}
