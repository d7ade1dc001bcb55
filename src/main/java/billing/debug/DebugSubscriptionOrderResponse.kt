/*
 * Gson model of an order response; payParams stays raw JSON, because it may be either a string or
 * an object.
 */
package billing.debug

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class DebugSubscriptionOrderResponse(
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("payParams")
    val payParams: JsonElement?,
)
