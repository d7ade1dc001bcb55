/*
 * Routes a click on the delete-file dialog by the type fixed at construction: 0 confirms deletion
 * and any other value keeps the files. Both paths dismiss the dialog before running the matching
 * callback, and a null callback is skipped.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import com.ju.wuba.video.browser.ui.dialog.DeleteFileCoroutine
import com.ju.wuba.video.browser.ui.dialog.DeleteFileDialog
import kotlinx.coroutines.launch

class DeleteFileDialogClickListener(
    val dialog: DeleteFileDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                Logger2.debug("DeleteFileDialog", "tvDelete.setOnClickListener ${dialog.viewModel.selectedMedia.value?.size}")
                // Deletion runs in the dialog's own lifecycle scope and is launched before
                // dismiss() is called.
                dialog.lifecycleScope.launch(block = DeleteFileCoroutine(dialog))
                dialog.dismiss()
                dialog.onDelete?.invoke()
            }

            else -> {
                dialog.dismiss()
                dialog.onKeep?.invoke()
            }
        }
    }
}
