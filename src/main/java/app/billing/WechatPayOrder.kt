package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 微信下单结果：预支付参数，由 toPayReq 交给微信 SDK
 */
data class WechatPayOrder(
    @SerializedName("tradeNo")
    val tradeNo: String? = null,
    @SerializedName("partnerid")
    val partnerid: String? = null,
    @SerializedName("prepayid")
    val prepayid: String? = null,
    @SerializedName("package")
    val packages: String? = null,
    @SerializedName("noncestr")
    val noncestr: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("sign")
    val sign: String? = null,
)
