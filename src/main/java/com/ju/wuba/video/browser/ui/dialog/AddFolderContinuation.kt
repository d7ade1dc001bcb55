/*
 * Runs as a coroutine block on confirm: it reads the entered name, passes it and the type to the
 * dialog's onFolderAdded callback, creates the folder with the view model's mimeType, and records
 * it only when addFolder returns one.
 */
package com.ju.wuba.video.browser.ui.dialog

import com.ju.wuba.video.browser.databinding.DialogNewFolderBinding
import kotlinx.coroutines.CoroutineScope
import privacy.file.addFolder

class AddFolderContinuation(
    val binding: DialogNewFolderBinding,
    val dialog: InputNameDialog,
    val extType: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val name = binding.edtName.text.toString()
        dialog.onFolderAdded?.invoke(name, extType)
        val newFolder = addFolder(name, dialog.viewModel.mimeType)
        newFolder?.let {
            // 类型 1 表示主文件夹
            dialog.viewModel.addFolder(name, it, extType == 1)
        }
    }
}
