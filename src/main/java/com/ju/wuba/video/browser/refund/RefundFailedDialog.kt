/*
 * A one-button dialog whose dim comes from its DialogDimAmount annotation; the confirm listener is
 * attached inside onView, and the null-safe binding calls skip it when a view is missing.
 */
package com.ju.wuba.video.browser.refund

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogRefundFailedBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 退款失败：the automatic refund of the feedback session was refused; confirm closes the dialog.
 */
@DialogDimAmount(dimAmount = 0.7f)
class RefundFailedDialog : SimpleDialogFragment<DialogRefundFailedBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvConfirm?.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so there is nothing to restore.
         */
        fun newInstance(): RefundFailedDialog = RefundFailedDialog()
    }
}
