/*
 * Runs the move step for MoveFileDialog as a suspend function launched in the dialog's
 * lifecycleScope. It counts the checked target folders in the dialog's view model and shows a tip
 * when none are checked. Otherwise it shows the host activity's loading dialog, calls moveFile and
 * dismisses the dialog, unless the target matches the folder that is currently open.
 */
package com.ju.wuba.video.browser.ui.dialog

import app.datastore.Logger2
import app.datastore.toast
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import kotlinx.coroutines.CoroutineScope

class MoveFileCoroutine(
    private val media: PrivacyMedia?,
    private val dialog: MoveFileDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.debug("MoveFileDialog", "move $media")
        // A null target list counts as 0 checked folders, which takes the tip branch.
        val size = dialog.viewModel.getTargetDates()?.dirDates?.filter {
            it.checked
        }?.size ?: 0
        // A null media with the main directory open is treated as the same folder.
        if (size <= 0) {
            toast(R.string.move_select_target_tip)
        } else if (media != null || !dialog.viewModel.isMainDir()) {
            // moving into the folder that is currently open is rejected
            if (media?.id != dialog.viewModel.folderMedia.value?.id) {
                (dialog.requireActivity() as PrivacyLibActivity).showLoadingDialog()
                // The loading dialog is shown before the move starts. This needs the host activity
                // to be a PrivacyLibActivity, or the cast above throws.
                dialog.viewModel.moveFile(media)
                dialog.dismiss()
            } else {
                toast(R.string.move_same_folder_tip)
            }
        } else {
            toast(R.string.move_same_folder_tip)
        }
    }
}
