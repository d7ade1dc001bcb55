/*
 * Mirrors the selected pay type onto the two checkboxes: 1 selects cbAlipay, 0 selects cbWxpay,
 * and null or any other value, say 2, clears both.
 */
package app.subscribe

import com.ju.wuba.video.browser.databinding.ActivitySubscribeBinding

class PayTypeCheckboxBinder(
    private val binding: ActivitySubscribeBinding
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        binding.cbAlipay.isSelected = it != null && 1 == it
        binding.cbWxpay.isSelected = it != null && it == 0
    }
}
