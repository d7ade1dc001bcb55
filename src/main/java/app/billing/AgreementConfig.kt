package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 支付宝签约（自动续费）下单结果：body 是交给支付宝 SDK 的签约串
 */
data class AgreementConfig(
    @SerializedName("externalAgreementNo")
    val externalAgreementNo: String? = null,
    @SerializedName("tradeNo")
    val tradeNo: String? = null,
    @SerializedName("body")
    val body: String? = null,
)
