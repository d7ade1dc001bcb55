/*
 * Hides the fragment's privacyVip view when invoked, and does nothing while binding is null.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone

private class HidePrivacyVipAction(private val me: PrivacyVideoFragment) : Function0<Unit> {
    override fun invoke() {
        me.binding?.privacyVip?.gone()
    }
}
