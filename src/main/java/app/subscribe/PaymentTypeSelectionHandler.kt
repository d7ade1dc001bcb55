/*
 * Mirrors a nullable payment type onto the two payment selection states; null or any value other
 * than 0 and 1 clears both.
 */
package app.subscribe

import com.ju.wuba.video.browser.databinding.ActivityNewSubscribeBinding

class PaymentTypeSelectionHandler(private val binding: ActivityNewSubscribeBinding) : (Int?) -> Unit {
    override fun invoke(type: Int?) {
        // 1 selects Alipay, 0 selects WeChat Pay
        binding.cbAlipay.isSelected = type != null && 1 == type
        binding.cbWxpay.isSelected = type != null && type == 0
    }
}
