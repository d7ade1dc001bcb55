/*
 * Handles clicks for the newer move-file dialog by type: 0 dismisses, and 1 starts
 * NewMoveFileCoroutine in the dialog's lifecycle scope with the adapter's currently checked item.
 * Any other value opens an InputNameDialog for a new main folder, shown through this dialog's
 * child fragment manager.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileCoroutine
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileDialog
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileFolderAddedListener
import kotlinx.coroutines.launch

class NewMoveFileDialogClickListener(
    val dialog: NewMoveFileDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                val checkItem = dialog.adapter.checkItem
                dialog.lifecycleScope.launch(block = NewMoveFileCoroutine(checkItem, dialog))
            }

            else -> {
                val inputNameDialog =
                    InputNameDialog.newInstanceFromAddMainFolder()
                // Sends the added-folder result back through NewMoveFileFolderAddedListener, which
                // holds both the input dialog and this move dialog.
                inputNameDialog.onFolderAdded = NewMoveFileFolderAddedListener(inputNameDialog, dialog)

                inputNameDialog.show(
                    dialog.childFragmentManager,
                    "InputNameDialog"
                )
            }
        }
    }
}
