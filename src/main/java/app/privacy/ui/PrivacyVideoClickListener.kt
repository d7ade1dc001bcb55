/*
 * Routes one button's click to a privacy-library operation. The operation is chosen by the action
 * code fixed at construction, and selection state is read from the fragment's view model. Code 0
 * adds media, 1 creates a folder, 2 acts as back, 3 and 4 call checkAll variants, 5 exports, 6
 * moves and 7 deletes; any other code renames. Failed checks show a toast instead of a dialog, and
 * dialog results go to callback objects that hold the fragment.
 */
package app.privacy.ui

import android.view.View
import app.analytics.ThinkingTracker
import app.config.AppConfig
import app.datastore.toast
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.ui.dialog.DisclaimerDialog
import com.ju.wuba.video.browser.ui.dialog.ExportFileDialog
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileDialog

class PrivacyVideoClickListener(
    private val fragment: PrivacyVideoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (fragment.isVideo) {
                    ThinkingTracker.uploadEvent("video_library_add")
                } else {
                    ThinkingTracker.uploadEvent("image_library_add")
                }
                // The flag is cleared before the disclaimer is shown, so later clicks go straight
                // to the permission check whether or not the user agrees. Agreement itself is
                // handled by DisclaimerAgreeCallback.
                if (AppConfig.firstPrivacyClick) {
                    AppConfig.firstPrivacyClick = false
                    val disclaimerDialog = DisclaimerDialog.newInstance()
                    disclaimerDialog.onAgree =
                        DisclaimerAgreeCallback(
                            fragment
                        )
                    disclaimerDialog.show(
                        fragment.parentFragmentManager,
                        "disclaimer"
                    )
                } else {
                    fragment.checkStoragePermission()
                }
            }

            1 -> {
                val inputNameDialog = InputNameDialog.newInstanceFromAddFolder()
                inputNameDialog.onFolderAdded =
                    AddFolderCallback(
                        inputNameDialog, fragment
                    )
                // The add-folder, export, move and rename dialogs use the child fragment manager,
                // while the disclaimer uses the parent one.
                inputNameDialog.show(fragment.childFragmentManager, "InputNameDialog")
            }

            2 -> {
                // A null selection value counts as empty. With something selected, back only
                // clears the selection; otherwise it leaves a sub-directory, or closes the
                // activity from the main directory.
                if (fragment.viewModel.selectedMedia.value?.isNotEmpty() == true) {
                    fragment.viewModel.checkAll(false, true)
                } else {
                    if (!fragment.viewModel.isMainDir()) {
                        fragment.viewModel.changeDir()
                    } else {
                        fragment.requireActivity().finish()
                    }
                }
            }

            3 -> fragment.viewModel.checkAll(false, true)
            4 -> fragment.viewModel.checkAll()
            5 -> { // export
                // Counts the checked entries of the current target dates; a null anywhere in the
                // chain gives 0.
                val selectedCount =
                    fragment.viewModel.getTargetDates()?.dirDates?.filter { it.checked }?.size ?: 0
                // a checked folder (type 3) of the current directory whose own media list is empty
                val hasEmptyFolder = fragment.viewModel.getTargetDates()?.dirDates?.any { media ->
                    media.type == 3 && media.checked && fragment.viewModel.libDirMediaDates.value?.get(media.modifiedName)?.dirDates?.isEmpty() == true
                } ?: false
                // The empty-folder check looks up libDirMediaDates by modifiedName, and a folder
                // with no entry there is not treated as empty. For example, two checked items that
                // include a folder with an empty list give a toast and no export dialog.
                if (selectedCount <= 0) {
                    toast(R.string.no_file_selected)
                } else if (hasEmptyFolder) {
                    toast(R.string.tip_export_empty_folder)
                } else {
                    val exportFileDialog = ExportFileDialog.newInstance()
                    exportFileDialog.onConfirm =
                        ExportVideosAction(
                            fragment
                        )
                    exportFileDialog.show(fragment.childFragmentManager, "ExportFileDialog")
                }
            }

            6 -> { // move
                val selectedCount =
                    fragment.viewModel.getTargetDates()?.dirDates?.filter { it.checked }?.size ?: 0
                // Any checked folder blocks the move, even when files are also checked.
                val hasCheckedFolder = fragment.viewModel.getTargetDates()?.dirDates?.any { it.type == 3 && it.checked } ?: false
                if (selectedCount <= 0) {
                    toast(R.string.no_file_selected)
                } else if (hasCheckedFolder) {
                    toast(R.string.tip_select_single_type)
                } else {
                    val moveFileDialog =
                        NewMoveFileDialog.newInstance(fragment.viewModel)
                    moveFileDialog.show(fragment.childFragmentManager, "MoveFileDialog")
                }
            }

            // Deletes without the selection-count check that the other file actions make here.
            7 -> fragment.viewModel.delete()
            else -> {
                val selectedCount =
                    fragment.viewModel.getTargetDates()?.dirDates?.filter { it.checked }?.size ?: 0
                // Rename needs exactly one checked item: 0 gives no_file_selected, 3 gives
                // tip_once_rename_one_file, and 1 opens the rename dialog handled by
                // RenameHandler.
                if (selectedCount < 1) {
                    toast(R.string.no_file_selected)
                } else if (selectedCount > 1) {
                    toast(R.string.tip_once_rename_one_file)
                } else {
                    val inputNameDialog = InputNameDialog.newInstanceFromRenameFile()
                    inputNameDialog.onFileRename =
                        RenameHandler(
                            fragment
                        )
                    inputNameDialog.show(fragment.childFragmentManager, "InputNameDialog")
                }
            }
        }
    }
}
