/*
 * Callback from the folder-name dialog that creates the folder for the view model's mime type,
 * then registers it with the view model.
 */
package com.ju.wuba.video.browser.ui.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import privacy.file.addFolder

/**
 * Told the name entered in the new-folder dialog: makes the folder on disk and adds it to the
 * library, as a main folder when [position] is 1.
 */
class NewMoveFileFolderAddedListener(
    private val inputNameDialog: InputNameDialog,
    private val dialog: NewMoveFileDialog
) : (String, Int?) -> Unit {

    override fun invoke(name: String, position: Int?) {
        inputNameDialog.lifecycleScope.launch {
            val dir = addFolder(name, dialog.viewModel.mimeType)
            // A null result from addFolder leaves the library unchanged and shows no message.
            if (dir != null) {
                dialog.viewModel.addFolder(name, dir, position == 1)
            }
        }
    }
}
