/*
 * Immutable snapshot of the subscription screen, holding products, the selection, payment progress
 * and any error.
 */
package app.subscription

import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel

data class SubscriptionPageState(
    val products: List<SubscriptionProductUiModel> = emptyList(),
    val selectedProductId: String = "",
    val payType: Int = 1,
    val isLoading: Boolean = false,
    val isCreatingOrder: Boolean = false,
    val isConfirmingPayment: Boolean = false,
    val currentOrderNo: String = "",
    val awaitingAlipayResult: Boolean = false,
    val permanentRetainOffer: RetainOfferUiModel? = null,
    val errorMessage: String? = null
) {
    /**
     * Any one of the three stages is enough to make this true, so it stays true until all of them
     * are cleared.
     */
    val isPaymentFlowInProgress: Boolean
        get() = isCreatingOrder || isConfirmingPayment || awaitingAlipayResult
}
