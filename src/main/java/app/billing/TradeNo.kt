/*
 * Request body naming a trade number, with the app package by default.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class TradeNo(
    @SerializedName("tradeNo")
    val tradeNo: String,
    @SerializedName("packageName")
    val packageName: String? = "com.ju.wuba.video.browser",
)
