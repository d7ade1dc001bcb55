/*
 * Answers a retain-offer callback by re-triggering the click of the subscription-start view.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.main.PrivacyVideoFragment

internal class RetainOfferHandler(private val fragment: PrivacyVideoFragment) : (RetainOfferUiModel?) -> Unit {
    override fun invoke(offer: RetainOfferUiModel?) {
        // The offer itself, null or not, is unused, and nothing happens while the binding is null.
        fragment.binding?.flSubscriptionStart?.performClick()
    }
}
