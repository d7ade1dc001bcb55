/*
 * Routes clicks on the privacy library screen to one action picked by the fixed actionId: add
 * media, add folder, two checkAll variants, back, export, move, delete, and rename for every other
 * id. Export, move and rename first count the checked entries in the view model's current target
 * group and show a toast instead of a dialog when the selection does not fit. Dialogs go to the
 * activity's fragment manager, and the export confirm step and the disclaimer's agree step are
 * handed to separate action classes.
 */
package privacy.activity.support

import android.view.View
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.ui.dialog.ExportFileDialog
import com.ju.wuba.video.browser.ui.dialog.DisclaimerDialog
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import com.ju.wuba.video.browser.ui.dialog.MoveFileDialog
import importdata.MediaDateGroup
import app.analytics.ThinkingTracker
import app.config.AppConfig
import app.datastore.toast

class PrivacyLibClickListener(private val activity: PrivacyLibActivity, private val actionId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // isVideo is nullable, so a null value is tracked as an image add, the same as
                // false.
                if (true == activity.isVideo) {
                    ThinkingTracker.uploadEvent("video_library_add")
                } else {
                    ThinkingTracker.uploadEvent("image_library_add")
                }
                // The flag is cleared before the disclaimer appears, so later taps go straight to
                // the permission check even if this dialog is closed without agreeing; agreeing
                // runs PrivacyLibActionRunner.
                if (AppConfig.firstPrivacyClick) {
                    AppConfig.firstPrivacyClick = false
                    val disclaimerDialog = DisclaimerDialog.Companion.newInstance()
                    disclaimerDialog.onAgree = PrivacyLibActionRunner(activity)
                    disclaimerDialog.show(activity.supportFragmentManager, "disclaimer")
                } else {
                    activity.checkPermissionAndAdd()
                }
            }
            1 -> {
                val inputNameDialog = InputNameDialog.Companion.newInstanceFromAddFolder()
                inputNameDialog.show(activity.supportFragmentManager, "InputNameDialog")
            }
            2 -> {
                activity.viewModel.checkAll(false, true)
            }
            3 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                activity.viewModel.checkAll()
            }
            5 -> {
                // Export needs at least one checked entry: with three entries of which two are
                // checked, size is 2, while a null group or list gives 0 and the no-selection
                // toast.
                val mediaDateGroup: MediaDateGroup? = activity.viewModel.getTargetDates()
                val dirDates: List<PrivacyMedia>? = mediaDateGroup?.dirDates
                var hasEmptyFolder = false
                val filterList = if (dirDates != null) dirDates.filter { it.checked } else null
                val size = filterList?.size ?: 0
                if (size <= 0) {
                    toast(R.string.tips_no_select)
                } else {
                    val libDirDates = activity.viewModel.libDirMediaDates.value
                    // Scans the checked entries for a type 3 folder whose group in
                    // libDirMediaDates has an empty list.
                    if (dirDates != null) {
                        val iterator = dirDates.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            val next: PrivacyMedia = iterator.next()

                            if (next.type == 3 && next.checked) {
                                val folderDates = libDirDates?.get(next.modifiedName)
                                // A checked folder missing from libDirMediaDates, or one whose
                                // list is null, gives false here and does not block the export;
                                // only a present, empty list does.
                                if ((folderDates?.dirDates?.isEmpty() ?: false)) {
                                    hasEmptyFolder = true
                                    break
                                }
                            }
                        }
                    }

                    // Any selected empty folder blocks the whole export.
                    if (hasEmptyFolder) {
                        toast(R.string.tips_export_folder)
                    } else {
                        val exportFileDialog = ExportFileDialog.Companion.newInstance()
                        // ExportMediaAction is only stored as the confirm callback; showing the
                        // dialog exports nothing by itself.
                        exportFileDialog.onConfirm = ExportMediaAction(activity)
                        exportFileDialog.show(activity.supportFragmentManager, "ExportFileDialog")
                    }
                }
            }
            6 -> {
                val mediaDateGroup: MediaDateGroup? = activity.viewModel.getTargetDates()
                val dirDates: List<PrivacyMedia>? = mediaDateGroup?.dirDates
                // Move is stricter than export: any checked type 3 entry blocks it, whether that
                // folder is empty or not.
                var hasCheckedFolder = false
                val selectedList = if (dirDates != null) dirDates.filter { it.checked } else null
                val selectedCount = selectedList?.size ?: 0
                if (selectedCount <= 0) {
                    toast(R.string.tips_no_select)
                } else {
                    if (dirDates != null) {
                        val iterator = dirDates.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            val item = iterator.next()
                            if (item.type == 3) {
                                if (item.checked) {
                                    hasCheckedFolder = true
                                    break
                                }
                            }
                        }
                    }

                    if (hasCheckedFolder) {
                        toast(R.string.tips_move_folder)
                    } else {
                        val moveFileDialog = MoveFileDialog.Companion.newInstance()
                        // The dialog is shown without a callback or the selection passed in.
                        moveFileDialog.show(activity.supportFragmentManager, "MoveFileDialog")
                    }
                }
            }
            7 -> {
                // Delete is handed straight to the view model, with no selection count or dialog
                // in this listener.
                activity.viewModel.delete()
            }
            else -> {
                // Rename, reached by any unlisted id including negatives, needs exactly one
                // checked entry: 0 checked shows the no-selection toast, 2 or more show the
                // too-many message, and 1 opens the rename dialog.
                val mediaDateGroup: MediaDateGroup? = activity.viewModel.getTargetDates()
                val selectList: List<PrivacyMedia> = mediaDateGroup?.dirDates?.filter { it.checked } ?: emptyList()

                val selectListSize = selectList.size
                if (selectListSize < 1) {
                    toast(R.string.tips_no_select)
                } else if (selectListSize > 1) {
                    toast(R.string.tips_rename_file_many)
                } else {
                    val inputNameDialog = InputNameDialog.Companion.newInstanceFromRenameFile()
                    inputNameDialog.show(activity.supportFragmentManager, "InputNameDialog")
                }
            }
        }
    }
}
