/*
 * Shows the VIP banner only for non-VIP users when isBuyU() returns true. In every other case the
 * banner is hidden.
 */
package app.privacy.ui

import app.config.isVip
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible

class VipBannerUpdateJob(
    private val fragment: PrivacyVideoFragment
) {
    suspend fun update() {
        if (fragment.requireContext().isVip()) {
            fragment.binding?.privacyVip?.gone()
        } else {
            // This branch is reached only for non-VIP users, where isBuyU() alone decides
            // visibility.
            if (!isBuyU()) {
                fragment.binding?.privacyVip?.gone()
            } else {
                fragment.binding?.privacyVip?.visible()
            }
        }
    }
}
