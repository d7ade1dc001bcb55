/*
 * Permission request dialog whose close and confirm views each get a PermissionDialogClickListener
 * holding this dialog and an index, 0 for close and 1 for confirm, so one listener type tells the
 * two apart.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import app.dialog.listener.PermissionDialogClickListener
import dialog.DialogDimAmount
import app.theme.drawable.ThemeDrawables
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseDialogPermissionBinding

/**
 * @desc 权限申请对话框
 */
@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class BasePermissionDialog : BaseSimpleDialogFragment<BaseDialogPermissionBinding>() {

    /**
     * Callback for the confirm action; nothing in this class invokes it.
     */
    var onConfirm: (() -> Unit)? = null
    override fun build(savedInstanceState: Bundle?) {

        onView {
            binding?.tvConfirm?.background = ThemeDrawables.defaultDrawable

            binding?.ivClose?.setOnClickListener(PermissionDialogClickListener(this@BasePermissionDialog, 0))
            binding?.tvConfirm?.setOnClickListener(PermissionDialogClickListener(this@BasePermissionDialog, 1))
        }
    }

    companion object {
        fun newInstance() = BasePermissionDialog()
    }


}
