/*
 * Purchase request body for one SKU. packageName is the app package unless a caller passes
 * another, and couponInfo may be null.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class Sku(
    @SerializedName("skuId")
    val skuId: Int,
    @SerializedName("clientUuid")
    val clientUuid: String = "",
    @SerializedName("couponInfo")
    val couponInfo: String? = null,
    @SerializedName("packageName")
    val packageName: String? = "com.ju.wuba.video.browser"
)
