package billing.debug

import g7.c_2

/**
 * The annotation value gives the serialized field name.
 */
internal data class DebugSubscriptionCreateOrderRequest(
    @c_2("productId")
    val productId: String,
)
