/*
 * Forwards a click to the video fragment's subscription-start handler, ignoring the view.
 */
package app.privacy.ui

import android.view.View
import com.ju.wuba.video.browser.main.PrivacyVideoFragment

class SubscriptionClickAction(private val fragment: PrivacyVideoFragment): (View)->Unit {
    override fun invoke(it: View) {
        fragment.handleSubscriptionStartClick()
    }
}
