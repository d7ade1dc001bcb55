/*
 * Reuses the new-folder dialog layout for renaming. Confirm passes the typed text to the view
 * model and closes; cancel only closes.
 */
package com.ju.wuba.video.browser.main

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogNewFolderBinding
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * Asks for a new name for the one checked entry of the library tab and renames it through the
 * tab's own [viewModel] (which renames only when exactly one entry is checked).
 */
@DialogDimAmount(dimAmount = 0.7f)
class RenameDialogFragment(private val viewModel: MediaLibViewModel) :
    SimpleDialogFragment<DialogNewFolderBinding>() {

    override fun build(bundle: Bundle?) {
        onView {
            // Without a binding the block stops and no button is wired.
            val b = binding ?: return@onView
            b.tvConfirm.setOnClickListener {
                // The text goes over exactly as typed, and whether anything changes is up to
                // rename.
                viewModel.rename(b.edtName.text.toString())
                // The dialog closes as soon as rename returns, whatever it did.
                dismissAllowingStateLoss()
            }
            b.tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            b.edtName.requestFocus()
        }
    }
}
