package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import app.channel.a_2
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.u.getCountryName
import g7.c_2

/**
 * Default arguments run on each construction. The country is looked up then, and channel needs
 * PrivacyPlayerApplication.context already set.
 */
@Keep
data class BlockClientInfo(
    @c_2("city")
    val city: String? = null,
    @c_2("country")
    val country: String? = getCountryName(),
    @c_2("province")
    val province: String? = null,
    @c_2("distinct")
    val distinct: String? = null,
    @c_2("pkgList")
    val pkgList: Set<String>? = null,
    @c_2("channel")
    val channel: String? = a_2.getChannel(PrivacyPlayerApplication.context),
)
