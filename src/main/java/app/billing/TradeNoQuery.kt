package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 订单查询请求参数
 */
data class TradeNoQuery(
    @SerializedName("tradeNo")
    val tradeNo: String,
    @SerializedName("packageName")
    val packageName: String? = "com.ju.wuba.video.browser",
)
