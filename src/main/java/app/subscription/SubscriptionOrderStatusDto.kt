/*
 * Order status record that verifyOrder and getOrders return. Its status is free text, which
 * isPending, isPaid and isClosedOrCancelled compare without regard to case.
 */
package app.subscription

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

internal data class SubscriptionOrderStatusDto(
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("status")
    val status: String,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("paidAt")
    val paidAt: String?,
    @SerializedName("payChannel")
    val payChannel: String? = null,
    @SerializedName("tradeNo")
    val tradeNo: String? = null
)
