/*
 * Confirmation dialog shown when a password is entered after the first one. It shows the password
 * in its text and reports the user's choice through two callbacks. The caller sets
 * onRebackCallback and onConfirmCallback before show. Both are optional, and each button dismisses
 * the dialog after its callback runs.
 */
package com.ju.wuba.video.browser.ui.pw

import android.os.Bundle
import app.channel.ChannelConfig
import dialog.DialogDimAmount
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogEncryptSucBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment

/**
 * Both cancel flags are false, and the backdrop dims at 0.7.
 */
@DialogDimAmount(outSideCanceled = false, canceled = false, dimAmount = 0.7f)
class EncryptSuccessDialog : SimpleDialogFragment<DialogEncryptSucBinding>() {

    var onRebackCallback: (() -> Unit)? = null

    var onConfirmCallback: ((String) -> Unit)? = null

    companion object IntentFactory {

        fun newInstance(password: String): EncryptSuccessDialog {
            val dialog = EncryptSuccessDialog()
            val bundle = Bundle()
            bundle.putString("password", password)
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * Read back from the arguments set by newInstance. Absent arguments yield an empty string.
     */
    private val password by lazy { arguments?.getString("password") ?: "" }

    override fun build(bundle: Bundle?) {
        onView {
            // When binding is null, nothing is wired up.
            binding?.also { b ->
                if (ChannelConfig.isVivoChannelNative()) {
                    b.tvTitle.text = requireContext().getString(R.string.encrypt_dialog_title)
                    b.tvContent.text = requireContext().getString(R.string.encrypt_dialog_native_content, password)
                }else {
                    b.tvContent.text = requireContext().getString(R.string.encrypt_dialog_content, password)
                }
                b.tvReback.setOnClickListener {
                    onRebackCallback?.invoke()
                    dismiss()
                }
                b.tvConfirm.setOnClickListener {
                    // The confirm callback receives the password from the arguments, not from any
                    // input view.
                    onConfirmCallback?.invoke(password)
                    dismiss()
                }
            }
        }
    }

}
