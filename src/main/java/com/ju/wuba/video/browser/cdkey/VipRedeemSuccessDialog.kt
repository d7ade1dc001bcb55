/*
 * Shows a VIP redemption success dialog. It puts an optional date string from the fragment
 * arguments into the title, and when OK is tapped it dismisses itself and then runs onConfirm.
 */
package com.ju.wuba.video.browser.cdkey

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogVipRedeemSucBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

@DialogDimAmount(
    canceled = false,
    outSideCanceled = false
)
class VipRedeemSuccessDialog : SimpleDialogFragment<DialogVipRedeemSucBinding>() {

    companion object {
        fun newInstance(date: String?) = VipRedeemSuccessDialog().apply {
            arguments = Bundle().apply {
                putString("date", date)
            }
        }
    }

    var onConfirm: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            val date = arguments?.getString("date").orEmpty()
            // A missing or empty date leaves the layout's own title text in place.
            if (date.isNotEmpty()) {
                binding?.tvDateTitle?.text = date
            }
            binding?.tvOk?.setOnClickListener {
                // Allowing state loss lets the dismiss go through even if the click arrives after
                // the host has saved its state.
                dismissAllowingStateLoss()
                onConfirm?.invoke()
            }
        }
    }
}
