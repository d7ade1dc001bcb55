/*
 * Asks the user to confirm account deletion. The confirm button keeps a disabled look during a
 * ten-second countdown and is then enabled. Confirming dismisses the dialog and then runs the
 * callback.
 */
package com.ju.wuba.video.browser.billing.login

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogDeleteAccountBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@DialogDimAmount(dimAmount = 0.7f)
class DeleteAccountDialog(val callback: () -> Unit) : SimpleDialogFragment<DialogDeleteAccountBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.btnDeleteCancel?.setOnClickListener {
                dismiss()
            }
            lifecycleScope.launch {
                var countdown = 10
                // 倒计时 10s
                while (countdown-- > 0) {
                    binding?.btnDeleteConfirm?.text = this@onView.resources.getString(R.string.delete_account_confirm_countdown, countdown + 1)
                    binding?.btnDeleteConfirm?.background = ContextCompat.getDrawable(this@onView.context, R.drawable.shape_btn_disabled)
                    binding?.btnDeleteConfirm?.setTextColor(Color.parseColor("#99ffffff"))
                    delay(1000)
                }
                // After the tenth one-second delay the button gets its enabled text, colour and
                // background and is marked enabled.
                binding?.btnDeleteConfirm?.setTextColor(Color.parseColor("#ffffff"))
                binding?.btnDeleteConfirm?.text = this@onView.resources.getString(R.string.delete_account_confirm_enable)
                binding?.btnDeleteConfirm?.background = ContextCompat.getDrawable(this@onView.context, R.drawable.top_shape_choice)
                binding?.btnDeleteConfirm?.isEnabled = true
            }
            // Dismisses first, then invokes the callback, so the callback runs after the dialog
            // has been asked to close.
            binding?.btnDeleteConfirm?.setOnClickListener {
                dismiss()
                callback.invoke()
            }
            binding?.btnDeleteCancel?.setOnClickListener {
                dismiss()
            }
        }

    }

}
