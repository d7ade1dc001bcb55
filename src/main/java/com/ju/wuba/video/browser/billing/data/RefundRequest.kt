package com.ju.wuba.video.browser.billing.data

import androidx.annotation.Keep
import g7.c_2

@Keep
data class RefundRequest(
    @c_2("tradeNo")
    val tradeNo: String
)
