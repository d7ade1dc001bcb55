package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import g7.c_2

/**
 * The property addressData is annotated with the key "data", not its own name.
 */
@Keep
data class IPLocationBean(
    @c_2("code")
    val code: Int,
    @c_2("data")
    val addressData: String,
    @c_2("msg")
    val msg: String,
    @c_2("success")
    val success: Boolean
)
