/*
 * Closed set of one-off signals from the subscription flow; because it is sealed, a `when` over it
 * needs no else branch.
 */
package app.subscription

sealed interface SubscriptionEvent {
    data class OrderPaid(
        val orderNo: String,
        val product: SubscriptionProductUiModel
    ) : SubscriptionEvent

    data class ShowMessage(
        val message: String
    ) : SubscriptionEvent

    data object RequestWechatLogin : SubscriptionEvent

    data class LaunchAlipay(
        val orderInfo: String
    ) : SubscriptionEvent
}
