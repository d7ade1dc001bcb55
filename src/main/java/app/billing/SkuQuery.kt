package app.billing

import com.google.gson.annotations.SerializedName

/**
 * SKU列表请求参数
 */
data class SkuQuery(
    @SerializedName("packageName")
    val packageName: String? = "com.ju.wuba.video.browser",
    @SerializedName("sub")
    val sub: Int = 1,
)
