/*
 * Gson model of one subscription product; sort sets its display order, and id with isShow decide
 * whether it is visible.
 */
package billing.debug

import com.google.gson.annotations.SerializedName

data class DebugSubscriptionProductDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("vipDays")
    val vipDays: Int,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("isShow")
    val isShow: Boolean,
)
