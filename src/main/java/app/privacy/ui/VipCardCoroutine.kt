/*
 * Sets the privacy VIP card by user status: VIP users get it hidden, and users for whom isBuyU
 * holds get it shown with the buy-user style. All others get the native style, with no visibility
 * change here.
 */
package app.privacy.ui

import app.config.isVip
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible

suspend fun vipCardCoroutine(fragment:PrivacyVideoFragment, binding: FragmentPrivacyLibBinding){
    if (isVip(fragment.requireContext())) {
        binding.privacyVip.gone()
    }else if (isBuyU()) {
        binding.privacyVip.visible()
        fragment.applyBuyUserVipCardStyle(binding)
    } else {
        fragment.applyNativeVipCardStyle(binding)
    }
}
