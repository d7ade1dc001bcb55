/*
 * Hides the privacy VIP entry for VIP users, and for non-VIP users when isBuyU() is false, and
 * shows it in every other case; a null binding leaves the view unchanged.
 */
package app.privacy.ui

import app.config.isVip
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible

/**
 * 根据vip状态显示或隐藏私密库vip入口
 */
suspend fun PrivacyPicFragment.updatePrivacyVipState() {
    val context = requireContext()
    if (isVip(context)) {
        binding?.privacyVip?.gone()
    } else {
        if (isBuyU()) {
            binding?.privacyVip?.visible()
        } else {
            binding?.privacyVip?.gone()
        }
    }
}
