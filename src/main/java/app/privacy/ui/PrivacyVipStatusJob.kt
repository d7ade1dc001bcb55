/*
 * Keeps the private video tab's VIP entry in step with the VIP status flow and records the state
 * in AppConfig.isVideoTabClick.
 */
package app.privacy.ui

import app.config.AppConfig
import app.config.isVipFlow
import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.flow.collectLatest

/** 监听 VIP 状态流并更新隐私库 VIP 入口的显示 */
class PrivacyVipStatusJob(private val fragment: PrivacyVideoFragment) {
    /** 挂起收集 VIP 流并回调更新 UI */
    suspend fun run() {
        // Suspends as long as the flow is active; collectLatest drops the handling of an older
        // value when a new one arrives.
        isVipFlow(fragment.requireContext()).collectLatest { vip -> VipFlowHandler(fragment).handle(vip) }
    }

    private class VipFlowHandler(private val fragment: PrivacyVideoFragment) {
        suspend fun handle(vip: Boolean) {
            Logger2.debug("PrivacyLib", "flowVip $vip")
            if (vip) {
                AppConfig.isVideoTabClick = true
                fragment.binding?.privacyVip?.gone()
            } else {
                // For non-VIP users the entry is shown only when isBuyU is true; otherwise its
                // visibility is left unchanged.
                if (isBuyU()) {
                    fragment.binding?.privacyVip?.visible()
                }
                AppConfig.isVideoTabClick = false
            }
        }
    }
}
