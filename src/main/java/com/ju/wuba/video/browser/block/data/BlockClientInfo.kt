/*
 * Describes this client to Gson for block matching. country and channel fill from helpers when the
 * caller omits them.
 */
package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import app.channel.ChannelHelper
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.u.getCountryName
import com.google.gson.annotations.SerializedName

@Keep
data class BlockClientInfo(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = getCountryName(),
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("distinct")
    val distinct: String? = null,
    @SerializedName("pkgList")
    val pkgList: Set<String>? = null,
    @SerializedName("channel")
    val channel: String? = ChannelHelper.getChannel(PrivacyPlayerApplication.context),
)
