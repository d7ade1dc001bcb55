/*
 * Coroutine block run on confirm for a rename: it reads the entered name, passes it to the
 * dialog's onFileRename callback if one is set, then asks the shared view model to rename.
 */
package com.ju.wuba.video.browser.ui.dialog

import com.ju.wuba.video.browser.databinding.DialogNewFolderBinding
import kotlinx.coroutines.CoroutineScope

class RenameFileContinuation(
    val binding: DialogNewFolderBinding,
    val dialog: InputNameDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val name = binding.edtName.text.toString()
        dialog.onFileRename?.invoke(name)
        dialog.viewModel.rename(name)
    }
}
