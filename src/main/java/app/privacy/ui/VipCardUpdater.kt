/*
 * Sets how the privacy VIP card looks for the current user. VIP users get the card hidden, and
 * other users get a style chosen by whether they count as a buyer. update suspends, so it must run
 * inside a coroutine.
 */
package app.privacy.ui

import app.config.isVip
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible

internal class VipCardUpdater(
    private val fragment: PrivacyPicFragment,
    private val binding: FragmentPrivacyLibBinding
) {
    suspend fun update() {
        val context = fragment.requireContext()
        val vip = isVip(context)
        if (vip) {
            binding.privacyVip.gone()
        } else {
            val buyUser = isBuyU()
            if (buyUser) {
                binding.privacyVip.visible()
                fragment.applyBuyUserVipCardStyle(binding)
            } else {
                // Unlike the buyer branch, this one makes no visible() call itself.
                fragment.applyNativeVipCardStyle(binding)
            }
        }
    }
}
