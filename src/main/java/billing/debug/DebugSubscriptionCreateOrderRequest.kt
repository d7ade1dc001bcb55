/*
 * Gson-mapped request body carrying only the product ID, serialized under key productId.
 */
package billing.debug

import com.google.gson.annotations.SerializedName

internal data class DebugSubscriptionCreateOrderRequest(
    @SerializedName("productId")
    val productId: String,
)
