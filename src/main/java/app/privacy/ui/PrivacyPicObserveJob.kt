/*
 * Collects the fragment's user-state flow and hides the VIP prompt view each time an emitted state
 * reports VIP.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone

suspend fun observePrivacyPicUserState(fragment: PrivacyPicFragment){
    fragment.subModel.userState.collect {
        if (it.isVip) {
            Logger2.debug("LOG_PAY", "已经是vip了,弹窗关闭")
            fragment.binding?.privacyVip?.gone()
        }
    }
}
