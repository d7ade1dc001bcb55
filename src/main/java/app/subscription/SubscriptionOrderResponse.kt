/*
 * Create-order response; payParams stays a raw JsonElement so that extractAlipayOrderInfo can
 * check its shape.
 */
package app.subscription

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

internal data class SubscriptionOrderResponse(
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("payParams")
    val payParams: JsonElement?
)
