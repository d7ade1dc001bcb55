/*
 * Disclaimer dialog that back and outside touches cannot cancel, so it closes only through its
 * close icon or the agree button. Only agree runs onAgree.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogDisclaimerBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

@DialogDimAmount(canceled = false, dimAmount = 0.7f, outSideCanceled = false)
class DisclaimerDialog : SimpleDialogFragment<DialogDisclaimerBinding>() {

    var onAgree: (() -> Unit)? = null

    override fun build(bundle: Bundle?) = onView {
        binding?.ivClose?.setOnClickListener {
            // Closing here dismisses without calling onAgree.
            dismiss()
        }
        binding?.tvAgree?.setOnClickListener {
            onAgree?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): DisclaimerDialog {
            return DisclaimerDialog()
        }
    }
}
