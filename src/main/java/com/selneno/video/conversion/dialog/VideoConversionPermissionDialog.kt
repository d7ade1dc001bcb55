/*
 * Confirmation dialog: the caller assigns onConfirm after newInstance. Confirm runs that callback
 * and then dismisses, while cancel only dismisses.
 */
package com.selneno.video.conversion.dialog

import android.os.Bundle
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.selneno.video.conversion.databinding.ConversionDialogPermissionBinding
import app.theme.drawable.ThemeDrawables

class VideoConversionPermissionDialog : BaseSimpleDialogFragment<ConversionDialogPermissionBinding>() {

    companion object FACTORY {
        fun newInstance(): VideoConversionPermissionDialog {
            val fragment = VideoConversionPermissionDialog()
            return fragment
        }
    }

    /**
     * A plain property, not an argument, so after the fragment is recreated it is null and confirm
     * only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvConfirm?.background = ThemeDrawables.getDefaultDrawable()

            binding?.tvCancel?.setOnClickListener {
                dismiss()
            }

            binding?.tvConfirm?.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

}
