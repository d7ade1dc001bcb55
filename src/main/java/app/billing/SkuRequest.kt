package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 下单/签约请求参数：要购买的 SKU
 */
data class SkuRequest(
    @SerializedName("skuId")
    val skuId: Int,
    @SerializedName("packageName")
    val packageName: String? = "com.ju.wuba.video.browser",
)
