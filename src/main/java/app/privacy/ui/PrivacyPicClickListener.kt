/*
 * Routes the privacy media fragment's button clicks by the type given at construction, covering
 * adding media, folders, back navigation, selection, export, move, delete and, for any other
 * value, rename. Export, move and rename first count the checked entries in the view model's
 * getTargetDates().dirDates and show a toast instead of a dialog when the selection is not
 * allowed. Each dialog's callback is set to its action object before the dialog is shown.
 */
package app.privacy.ui

import android.view.View
import app.analytics.ThinkingTracker
import app.config.AppConfig
import app.datastore.toast
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.ui.dialog.DisclaimerDialog
import com.ju.wuba.video.browser.ui.dialog.ExportFileDialog
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileDialog

class PrivacyPicClickListener(private val fragment: PrivacyPicFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (fragment.isVideo) {
                    ThinkingTracker.uploadEvent("video_library_add")
                } else {
                    ThinkingTracker.uploadEvent("image_library_add")
                }
                // 第一次点击时弹出免责声明
                if (AppConfig.firstPrivacyClick) {
                    // The flag is cleared before the dialog shows, so later taps go straight to
                    // the permission check even if this dialog is dismissed without agreeing.
                    AppConfig.firstPrivacyClick = false
                    val disclaimerDialog = DisclaimerDialog.newInstance()
                    disclaimerDialog.onAgree = PrivacyPicFolderAction(fragment)
                    disclaimerDialog.show(fragment.parentFragmentManager, "disclaimer")
                } else {
                    fragment.checkPermissionThenAdd()
                }
            }

            1 -> {
                val dialog = InputNameDialog.newInstanceFromAddFolder()
                dialog.onFolderAdded = AddFolderCallback2(dialog, fragment)
                dialog.show(fragment.childFragmentManager, "InputNameDialog")
            }

            2 -> {
                // Back works in steps: a non-empty selection is cleared first, otherwise a
                // subdirectory goes up through changeDir, otherwise on the main directory the
                // activity finishes; a null selection counts as empty.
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

            3 -> {
                fragment.viewModel.checkAll(false, true)
            }

            4 -> {
                fragment.viewModel.checkAll()
            }

            5 -> {
                var n = 0
                var hasFolder = false
                // hasFolder is set by any type 3 entry whose libDirMediaDates lookup by
                // modifiedName gives a non-null but empty dirDates.
                fragment.viewModel.getTargetDates()?.dirDates?.forEach {
                    if (it.type == 3) {
                        val t = fragment.viewModel.libDirMediaDates.value?.get(it.modifiedName)
                        if (fragment.viewModel.libDirMediaDates.value != null && t != null && t.dirDates != null && t.dirDates!!.isEmpty()) {
                            hasFolder = true
                        }
                    }
                    if (it.checked) {
                        n++
                    }
                }
                // The count is tested first, so with nothing checked the select-file toast wins
                // over the folder toast; e.g. 2 checked files and no matching folder open the
                // export dialog.
                if (n <= 0) {
                    toast(R.string.Please_select_file2)
                } else if (hasFolder) {
                    toast(R.string.folder_not_support_export)
                } else {
                    val dialog = ExportFileDialog.newInstance()
                    dialog.onConfirm = PrivacyPicExportAction(fragment)
                    dialog.show(fragment.childFragmentManager, "ExportFileDialog")
                }
            }

            6 -> {
                var n = 0
                var hasFolder = false
                fragment.viewModel.getTargetDates()?.dirDates?.forEach {
                    // Here any checked type 3 entry blocks the move.
                    if (it.type == 3 && it.checked) {
                        hasFolder = true
                    }
                    if (it.checked) {
                        n++
                    }
                }
                if (n <= 0) {
                    toast(R.string.Please_select_file2)
                } else if (hasFolder) {
                    toast(R.string.folder_not_support_move)
                } else {
                    val dialog = NewMoveFileDialog.newInstance(fragment.viewModel)
                    dialog.show(fragment.childFragmentManager, "MoveFileDialog")
                }
            }

            7 -> {
                fragment.viewModel.delete()
            }

            else -> {
                var n = 0
                fragment.viewModel.getTargetDates()?.dirDates?.forEach {
                    if (it.checked) {
                        n++
                    }
                }
                // Rename needs exactly one checked entry: 0 shows the select-file toast, and 2 or
                // more show the one-file-only toast.
                if (n < 1) {
                    toast(R.string.Please_select_file2)
                } else if (n > 1) {
                    toast(R.string.only_one_file)
                } else {
                    val dialog = InputNameDialog.newInstanceFromRenameFile()
                    dialog.onFileRename = PrivacyPicRenameAction(fragment)
                    dialog.show(fragment.childFragmentManager, "InputNameDialog")
                }
            }
        }
    }
}
