/*
 * A Gson-mapped response carrying a code, a success flag, msg, and an address string read from the
 * "data" key.
 */
package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IPLocationBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val addressData: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("success")
    val success: Boolean
)
