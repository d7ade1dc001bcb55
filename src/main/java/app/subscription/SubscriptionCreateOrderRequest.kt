/*
 * Request body for creating an order, which Gson writes as productId.
 */
package app.subscription

import com.google.gson.annotations.SerializedName

internal data class SubscriptionCreateOrderRequest(
    @SerializedName("productId")
    val productId: String
)
