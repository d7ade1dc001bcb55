/*
 * Hides the VIP banner once the user is VIP: invoking the job collects the view model's userState
 * flow for as long as the calling coroutine runs, checking each emitted LoginInfo.
 */
package app.privacy.ui

import app.billing.LoginInfo
import app.datastore.Logger2
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户状态观察器 Job。
 *
 * 监听用户状态变化，已是 VIP 时隐藏 VIP 提示栏。
 */
internal class UserStateObserverJob(private val fragment: PrivacyVideoFragment) {

    suspend operator fun invoke() {
      fragment.subModel.userState.collect(VipStateCollector(fragment))
    }

    private class VipStateCollector(private val fragment: PrivacyVideoFragment) : FlowCollector<LoginInfo> {
        override suspend fun emit(value: LoginInfo) {
            // Non-VIP values do nothing, so this never shows the banner again; a null binding
            // passes the nullable cast and the safe call skips hiding.
            if (value.isVip) {
                Logger2.debug("LOG_PAY", "已经是vip了,弹窗关闭")
                (fragment.binding as FragmentPrivacyLibBinding?)?.privacyVip?.let { it.gone() }
            }
        }
    }

}
