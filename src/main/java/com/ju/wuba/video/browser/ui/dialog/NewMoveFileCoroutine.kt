/*
 * Suspend function the move dialog runs: it checks the view model's selection and current folder,
 * then moves the media and closes the dialog.
 */
package com.ju.wuba.video.browser.ui.dialog

import app.datastore.Logger2
import app.datastore.toast
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the checked media into [targetDir], or into the main folder when it is null; refused
 * while nothing is checked or when the target is the folder the media are in.
 */
class NewMoveFileCoroutine(
    private val targetDir: PrivacyMedia?,
    private val dialog: NewMoveFileDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = dialog.viewModel
        Logger2.debug("MoveFileDialog", "move $targetDir")
        // Counts the checked entries; a null anywhere in the chain counts as zero, so an empty
        // selection toasts and stops.
        if ((viewModel.getTargetDates()?.dirDates?.filter { it.checked }?.size ?: 0) <= 0) {
            R.string.place_select_tar.toast()
            return
        }
        // && binds tighter than ||, so the move is refused when a null target meets the main
        // folder, or when the target's id equals the open folder's.
        if (targetDir == null && viewModel.isMainDir() || targetDir?.id == viewModel.folderMedia.value?.id) {
            R.string.same_dir_chosen.toast()
            return
        }
        viewModel.moveFile(targetDir)
        dialog.dismiss()
    }
}
