/*
 * Request body carrying one trade number, which Gson serializes under the key tradeNo.
 */
package com.ju.wuba.video.browser.billing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefundRequest(
    @SerializedName("tradeNo")
    val tradeNo: String
)
