/*
 * Keeps the privacy VIP card and the picture-tab click flag in step with the VIP status flow.
 * collect suspends for as long as the flow runs. collectLatest cancels an unfinished handler when
 * a newer status arrives.
 */
package app.privacy.ui

import app.config.AppConfig
import app.config.isVipFlow
import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.flow.collectLatest

internal class VipStatusCollector(private val fragment: PrivacyPicFragment) {
    suspend fun collect() {
        val flowVip = isVipFlow(fragment.requireContext())
        flowVip.collectLatest { isVip ->
            Logger2.debug("MainFragment_tag", "flowVip $isVip")
            if (isVip) {
                AppConfig.setPicTabClick(true)
                fragment.binding?.privacyVip?.gone()
            } else {
                // For non-VIP users the card is only ever shown, never hidden, here.
                val buyUser = isBuyU()
                if (buyUser)
                    fragment.binding?.privacyVip?.visible()

                // The flag is cleared for every non-VIP status, whether or not the user is a
                // buyer.
                AppConfig.setPicTabClick(false)
            }
        }
    }
}
