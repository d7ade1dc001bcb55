/*
 * Confirmation dialog for deleting the media selected in the activity-shared import view model.
 * The message shows the selection count. Delete runs onDelete, then deletes each selected item's
 * uri in a coroutine before dismissing. Keep runs onKeep and dismisses.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogDeleteFileBinding
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount
import kotlinx.coroutines.launch
import app.mediastore.delete

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class DeleteFileDialog : SimpleDialogFragment<DialogDeleteFileBinding>() {

    var onDelete: (() -> Unit)? = null
    var onKeep: (() -> Unit)? = null

    /**
     * Scoped to the host activity, so this reads the selection that the calling screen filled in.
     */
    val viewModel by activityViewModels<ImportMediaViewModel>()

    override fun build(bundle: Bundle?) = onView {
        binding?.apply {
            // A null selection formats the string with 0.
            tvContent.text =
                getString(R.string.deleteSelected).format(
                    viewModel.selectedMedia.value?.size ?: 0
                )
            tvDelete.setOnClickListener {
                onDelete?.invoke()
                // onDelete has already run here, before any file is removed; both callbacks are
                // cleared only after every delete returns.
                lifecycleScope.launch {
                    deleteSelectedMedia()
                    onKeep = null
                    onDelete = null
                    dismissAllowingStateLoss()
                }
            }
            tvKeep.setOnClickListener {
                onKeep?.invoke()
                onKeep = null
                onDelete = null
                dismissAllowingStateLoss()
            }
        }
    }
    internal suspend fun deleteSelectedMedia() {
        // Deletes one uri at a time in list order; a null selection deletes nothing.
        viewModel.selectedMedia.value?.forEach {
            delete(it.uri())
        }
    }
    companion object {
        fun newInstance(): DeleteFileDialog {
            return DeleteFileDialog()
        }
    }
}
