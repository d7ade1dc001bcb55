package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 支付宝下单结果：body 是交给支付宝 SDK 的订单串
 */
data class AliPayOrder(
    @SerializedName("tradeNo")
    val tradeNo: String? = null,
    @SerializedName("body")
    val body: String? = null,
)
