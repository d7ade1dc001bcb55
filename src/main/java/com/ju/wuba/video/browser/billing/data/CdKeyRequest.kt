package com.ju.wuba.video.browser.billing.data

import androidx.annotation.Keep
import g7.c_2

@Keep
data class CdKeyRequest(
    @c_2("cdkey") val cdKey: String
)
