/*
 * A one-button dialog dimmed through its DialogDimAmount annotation; onView attaches the confirm
 * listener, which the null-safe binding calls skip when a view is absent.
 */
package com.ju.wuba.video.browser.refund

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogRefundSuccessBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 退款成功：the automatic refund of the feedback session went through; confirm closes the dialog.
 */
@DialogDimAmount(dimAmount = 0.7f)
class RefundSuccessDialog : SimpleDialogFragment<DialogRefundSuccessBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvConfirm?.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Carries no arguments, so recreation has nothing to restore.
         */
        fun newInstance(): RefundSuccessDialog = RefundSuccessDialog()
    }
}
