/*
 * Remote payload that Gson maps by serialized name, holding the show flag and an optional update
 * stamp.
 */
package com.ju.wuba.video.browser.buyuser.remote

import com.google.gson.annotations.SerializedName

data class BuyUserConfig(
    @SerializedName("showBuyUser")
    val showBuyUser: Boolean,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
)
