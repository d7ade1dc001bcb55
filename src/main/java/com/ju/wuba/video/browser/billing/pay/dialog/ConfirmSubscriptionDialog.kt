/*
 * Auto-renewal confirmation dialog that outside taps don't close. Both the checkbox and the
 * agreement text toggle the box's selected state. The confirm tap goes to ItemClickListener with
 * code 5, together with this dialog and the binding, from which the box's state can be read.
 */
package com.ju.wuba.video.browser.billing.pay.dialog

import android.os.Bundle
import app.listeners.ItemClickListener
import com.ju.wuba.video.browser.databinding.DialogSubConfirmBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 自动续费确认弹窗：勾选“已阅读并同意自动续费协议”后点确认，onConfirm 收到 true（直接支付）；
 * 未勾选时收到 false，由调用方再弹一次协议确认。
 */
@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class ConfirmSubscriptionDialog : SimpleDialogFragment<DialogSubConfirmBinding>() {

    /**
     * A plain field, so it is not kept when the dialog is recreated.
     */
    var onConfirm: ((Boolean) -> Unit)? = null

    /**
     * The JVM name differs because the property's setter already compiles to setOnConfirm with the
     * same parameter type.
     */
    @JvmName("setOnConfirmListener")
    fun setOnConfirm(callback: (Boolean) -> Unit) {
        onConfirm = callback
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            val binding = binding ?: return@onView
            binding.tvTitle.text = "开通自动续费"
            binding.tvDes.text = "会员到期前将按所选套餐自动续费，可随时在支付宝或微信中取消"
            binding.tvSubText.text = "取消自动续费不影响已开通的会员权益"
            binding.tvConfirmAgree.text = "我已阅读并同意《自动续费服务协议》"
            binding.tvConfirm.text = "确认开通"
            // The agreement state is kept in the view's isSelected rather than a checked state, so
            // anything that reads it must use isSelected.
            binding.checkbox.setOnClickListener { it.isSelected = !it.isSelected }
            binding.tvConfirmAgree.setOnClickListener { binding.checkbox.isSelected = !binding.checkbox.isSelected }
            binding.tvConfirm.setOnClickListener(ItemClickListener(5, this@ConfirmSubscriptionDialog, binding))
            // The close button dismisses without calling onConfirm.
            binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        fun newInstance(): ConfirmSubscriptionDialog = ConfirmSubscriptionDialog()
    }
}
