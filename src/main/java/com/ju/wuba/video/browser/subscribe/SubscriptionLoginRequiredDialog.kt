/*
 * A login prompt dialog, annotated with a 0.7 dim amount and outside cancel turned off. Cancel
 * only dismisses the dialog. Login dismisses it and then runs onLogin if one is set.
 */
package com.ju.wuba.video.browser.subscribe

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogSubscriptionLoginRequiredBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class SubscriptionLoginRequiredDialog : SimpleDialogFragment<DialogSubscriptionLoginRequiredBinding>() {
    /**
     * A plain field that is not saved with the fragment's state, so it is null after the fragment
     * is recreated until the caller sets it again.
     */
    var onLogin: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
            binding?.tvLogin?.setOnClickListener {
                dismissAllowingStateLoss()
                onLogin?.invoke()
            }
        }
    }

    companion object {
        fun newInstance(): SubscriptionLoginRequiredDialog = SubscriptionLoginRequiredDialog()
    }
}
