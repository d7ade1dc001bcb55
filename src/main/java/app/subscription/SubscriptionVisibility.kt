package app.subscription

/**
 * A disabled product is always hidden, even when the internal test product is requested.
 */
internal fun isClientVisibleSubscriptionProduct(
    productId: String,
    enabled: Boolean,
    includeInternalTestProduct: Boolean = false
): Boolean {
    if (!enabled) {
        return false
    }
    if (includeInternalTestProduct) {
        return true
    }
    // The internal test product is hidden unless explicitly requested
    return productId != "vip_test"
}
