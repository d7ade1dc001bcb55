/*
 * Shows one agreement prompt whose wording depends on a renewal flag in the fragment arguments.
 * The two factory methods set that flag, so the wording survives recreation, while the onConfirm
 * callback, a plain field, does not.
 */
package com.ju.wuba.video.browser.billing.pay.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ju.wuba.video.browser.databinding.DialogSubPrivacyReconfirmBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 协议再确认弹窗：付款前请用户再同意一次会员服务协议（IAP）或自动续费协议（续费）；
 * 点“同意并支付”调用 onConfirm 后关闭。
 */
@DialogDimAmount(dimAmount = 0.7f)
class ReconfirmSubscriptionDialog : SimpleDialogFragment<DialogSubPrivacyReconfirmBinding>() {

    var onConfirm: (() -> Unit)? = null

    /**
     * The JVM name differs because the property's setter already compiles to setOnConfirm with the
     * same parameter type.
     */
    @JvmName("setOnConfirmListener")
    fun setOnConfirm(callback: () -> Unit) {
        onConfirm = callback
    }

    override fun build(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key read as false, which gives the membership-agreement
        // text.
        val renewal = arguments?.getBoolean(KEY_RENEWAL) == true
        onView {
            val binding = binding ?: return@onView
            binding.tvPrivacyTitle.text = if (renewal) {
                "请阅读并同意《自动续费服务协议》，到期后将自动续费，可随时取消"
            } else {
                "请阅读并同意《会员服务协议》"
            }
            binding.tvPrivacyConfirm.text = "同意并支付"
            // onConfirm runs before the dismiss, so the payment starts while the dialog is still
            // shown; with no callback the tap only dismisses.
            binding.tvPrivacyConfirm.setOnClickListener {
                onConfirm?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val KEY_RENEWAL = "renewal"

        fun newInstanceIapAgree(): ReconfirmSubscriptionDialog =
            ReconfirmSubscriptionDialog().apply { arguments = bundleOf(KEY_RENEWAL to false) }

        fun newInstanceRenewalAgree(): ReconfirmSubscriptionDialog =
            ReconfirmSubscriptionDialog().apply { arguments = bundleOf(KEY_RENEWAL to true) }
    }
}
