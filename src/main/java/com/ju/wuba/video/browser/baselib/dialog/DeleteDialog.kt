/*
 * Delete confirmation dialog that themes the delete button. Cancel and delete each get a
 * DeleteDialogClickListener holding this dialog and index 0 or 1, so one listener type handles
 * both.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import app.dialog.listener.DeleteDialogClickListener
import dialog.DialogDimAmount
import app.theme.drawable.ThemeDrawables
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseDialogDeleteBinding

/**
 * @desc 删除对话框
 */
@DialogDimAmount(dimAmount = 0.7f)
class DeleteDialog : BaseSimpleDialogFragment<BaseDialogDeleteBinding>() {
    /**
     * Callback for the delete action; this class only stores it and never calls it.
     */
    var onDelete: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvDelete?.background = ThemeDrawables.defaultDrawable

            binding?.tvCancel?.setOnClickListener(DeleteDialogClickListener(this@DeleteDialog, 0))
            binding?.tvDelete?.setOnClickListener(DeleteDialogClickListener(this@DeleteDialog, 1))
        }
    }

    companion object {
        fun newInstance() = DeleteDialog()
    }


}
