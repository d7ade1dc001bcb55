/*
 * Shows a dialog with two unlock choices, an ad and VIP, plus a close icon. Each choice dismisses
 * the dialog and then invokes the callback the caller set for it.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import dialog.DialogDimAmount
import com.ju.wuba.video.browser.databinding.DialogUnlockAdBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment

@DialogDimAmount(dimAmount = 0.70f, outSideCanceled = true)
class UnlockAdDialog : SimpleDialogFragment<DialogUnlockAdBinding>() {

    companion object {
        fun newInstance(): UnlockAdDialog {
            return UnlockAdDialog()
        }
    }

    /**
     * The caller assigns these after newInstance. A null callback makes its button only close the
     * dialog. They are plain fields, not arguments, so a recreated dialog has them null.
     */
    var lockAd: (() -> Unit)? = null
    var lockVip: (() -> Unit)? = null
    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.apply {
                ivClose.setOnClickListener {
                    dismissAllowingStateLoss()
                }
                ivLockAd.setOnClickListener {
                    // Dismissal is requested before the callback runs, so the callback can open
                    // something else without this dialog staying on top.
                    dismissAllowingStateLoss()
                    lockAd?.invoke()
                }
                ivLockVip.setOnClickListener {
                    dismissAllowingStateLoss()
                    lockVip?.invoke()
                }
            }
        }
    }
}
