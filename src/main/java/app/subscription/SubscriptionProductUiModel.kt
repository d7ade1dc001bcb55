/*
 * Display-ready product, with price and duration already turned into text.
 */
package app.subscription

data class SubscriptionProductUiModel(
    val productId: String,
    val name: String,
    val priceText: String,
    val durationText: String,
    val benefitText: String,
    val isPermanent: Boolean,
    val sort: Int
)
