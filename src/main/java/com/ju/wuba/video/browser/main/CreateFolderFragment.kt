/*
 * A dialog with a name field and confirm and cancel buttons. Confirm reads the text, launches the
 * folder creation on the view model's scope and closes at once; cancel only closes.
 */
package com.ju.wuba.video.browser.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ju.wuba.video.browser.databinding.DialogNewFolderBinding
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount
import kotlinx.coroutines.launch
import privacy.file.addFolder

/**
 * Asks for a name and creates that folder in the library tab's main directory, through the tab's
 * own [viewModel].
 */
@DialogDimAmount(dimAmount = 0.7f)
class CreateFolderFragment(private val viewModel: MediaLibViewModel) :
    SimpleDialogFragment<DialogNewFolderBinding>() {

    override fun build(bundle: Bundle?) {
        onView {
            // Without a binding the block stops here and no button is wired.
            val b = binding ?: return@onView
            b.tvConfirm.setOnClickListener {
                // The name is read at tap time and passed on exactly as typed.
                val name = b.edtName.text.toString()
                // The folder is made on the view model's scope: this dialog is dismissed at once.
                viewModel.viewModelScope.launch {
                    // A null folder means it was not created; the list is then left as it is.
                    addFolder(name, viewModel.mimeType)?.let { viewModel.addFolder(name, it) }
                }
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state.
                dismissAllowingStateLoss()
            }
            b.tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            b.edtName.requestFocus()
        }
    }

}
