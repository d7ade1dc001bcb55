/*
 * Handles move-file dialog clicks by type: 0 dismisses, and 1 starts MoveFileCoroutine in the
 * dialog's lifecycle scope with the adapter's checked item. Any other value opens an
 * InputNameDialog for a new main folder as a child of this dialog.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import com.ju.wuba.video.browser.ui.dialog.MoveFileCoroutine
import com.ju.wuba.video.browser.ui.dialog.MoveFileDialog
import kotlinx.coroutines.launch

class MoveFileDialogClickListener(
    val dialog: MoveFileDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                // Read at click time, so the move uses whatever item is checked now; this path
                // does not dismiss the dialog itself.
                val checkItem = dialog.adapter.checkItem
                dialog.lifecycleScope.launch(block = MoveFileCoroutine(checkItem, dialog))
            }

            else -> {
                val inputNameDialog =
                    InputNameDialog.newInstanceFromAddMainFolder()
                inputNameDialog.show(
                    dialog.childFragmentManager,
                    "InputNameDialog"
                )
            }
        }
    }
}
