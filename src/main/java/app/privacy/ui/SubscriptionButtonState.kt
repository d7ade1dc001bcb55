/*
 * Pairs a subscribe action with the message shown for a subscription button.
 */
package app.privacy.ui

import app.subscription.SubscriptionEvent.ShowMessage as SubscriptionMessage
import subscription.SubscriptionStartAction as SubscribeAction

data class SubscriptionButtonState(
    val action: SubscribeAction,
    val message: SubscriptionMessage
) {
    /**
     * Reports the name PrivacySubscriptionButtonState, not the class's own name.
     */
    override fun toString(): String =
        "PrivacySubscriptionButtonState(action=$action, message=$message)"
}
