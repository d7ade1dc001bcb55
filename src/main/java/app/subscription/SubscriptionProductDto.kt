/*
 * Product record parsed by Gson, with each property bound to its JSON key through SerializedName.
 */
package app.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionProductDto(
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
    val isShow: Boolean
)
