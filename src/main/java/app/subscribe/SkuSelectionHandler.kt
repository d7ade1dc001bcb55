/*
 * Applies a chosen SKU to the subscribe screen. It records the SKU id in whichever adapter the
 * current layout uses, then updates the renewal text, the payment options and the policy text for
 * that SKU. A null item only resets the adapter id to -1.
 */
package app.subscribe

import billing.isAliPayAvailable
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.databinding.ActivityNewSubscribeBinding
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible
import app.subtype.SubTypeConfig

class SkuSelectionHandler(private val activity: SubscribeNewActivity, private val binding: ActivityNewSubscribeBinding) : (SkuItem?) -> Unit {
    override fun invoke(item: SkuItem?) {
        // Sub-type A or users not matched by isBuyU use newSkuAdapter; everyone else uses
        // newSkuTwoAdapter.
        if (SubTypeConfig.showNewSubTypeA() || !isBuyU()) activity.newSkuAdapter.currentSkuId = item?.skuId ?: -1 else activity.newSkuTwoAdapter.currentSkuId = item?.skuId ?: -1
        if (null != item) {
            if (item.isIAP()) {
                binding.tvSubRenewDetail.text = ""
            } else {
                binding.tvSubRenewDetail.text = item.getSingleValidityTimeText()
            }
            // PAYSUB SKUs switch the payment type to Alipay (1) when it is available, and dim and
            // disable the WeChat row; other SKUs restore it to full opacity and enable it.
            if (item.skuType == "PAYSUB") {
                if (isAliPayAvailable()) activity.viewModel.payType.value = 1
                binding.llWxpay.isEnabled = false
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
}
