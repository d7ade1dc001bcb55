/*
 * Shows a dialog with confirm and cancel buttons: confirm runs the caller's optional onConfirm
 * callback and then dismisses, while cancel only dismisses.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseVideoDialogPermissionBinding
import app.theme.drawable.ThemeDrawables

class VideoPermissionDialog : BaseSimpleDialogFragment<BaseVideoDialogPermissionBinding>() {

    companion object {
        fun newInstance(): VideoPermissionDialog = VideoPermissionDialog()
    }

    /**
     * Stays null unless the caller sets it, and a null callback makes confirm act like cancel.
     */
    var onConfirm: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvConfirm?.background = ThemeDrawables.defaultDrawable

            binding?.tvCancel?.setOnClickListener {
                dismiss()
            }
            binding?.tvConfirm?.setOnClickListener {
                // The callback runs first, then the dialog dismisses.
                onConfirm?.invoke()
                dismiss()
            }
        }
    }
}
