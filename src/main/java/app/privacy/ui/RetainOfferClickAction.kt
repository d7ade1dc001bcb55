/*
 * Reacts to a retain offer click by simulating a tap on the fragment's subscription start button.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.main.PrivacyPicFragment

internal class RetainOfferClickAction(private val fragment: PrivacyPicFragment) : Function1<RetainOfferUiModel, Unit> {
    override fun invoke(offer:RetainOfferUiModel) {
        // The offer argument is ignored, and a null binding skips the click silently.
        fragment.binding?.flSubscriptionStart?.performClick()
    }
}
