/*
 * Adjusts the pay options and the policy text shown for the chosen SKU: "PAYSUB" items lock the
 * llWxpay option and show tvSubPolicy, while every other SKU, or none, restores llWxpay and shows
 * tvSubPolicyPay.
 */
package app.subscribe

import billing.isAliPayAvailable
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.databinding.ActivitySubscribeBinding
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible

class SkuPolicyVisibilityHandler(
    private val activity: SubscribeActivity,
    private val binding: ActivitySubscribeBinding
) : (SkuItem?) -> Unit {
    override fun invoke(skuItem: SkuItem?) {
        if (skuItem?.skuType == "PAYSUB") {
            if (isAliPayAvailable()) {
                // Switches to pay type 1, the value PayTypeCheckboxBinder shows as cbAlipay, but
                // only when isAliPayAvailable() is true; otherwise the current pay type stays.
                activity.viewModel.payType.value = 1
            }
            binding.llWxpay.isEnabled = false
            // The dimmed alpha pairs with the disabled state so the locked option looks
            // unavailable; the else branch resets both.
            binding.llWxpay.alpha = 0.3f
            binding.tvSubPolicyPay.gone()
            binding.tvSubPolicy.visible()
        } else {
            binding.llWxpay.alpha = 1f
            binding.llWxpay.isEnabled = true
            binding.tvSubPolicyPay.visible()
            binding.tvSubPolicy.gone()
        }
    }
}
