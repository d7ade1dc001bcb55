/*
 * Asks the user to confirm a permission step. Close only dismisses, while confirm dismisses and
 * then runs the optional onConfirm callback.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogPermissionBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class PermissionDialog : SimpleDialogFragment<DialogPermissionBinding>() {

    var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance() = PermissionDialog()
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.apply {
                ivClose.setOnClickListener { dismiss() }
                tvConfirm.setOnClickListener {
                    dismiss()
                    // The caller's callback runs after the dialog is dismissed, and a null
                    // callback does nothing.
                    onConfirm?.invoke()
                }
            }
        }
    }
}
