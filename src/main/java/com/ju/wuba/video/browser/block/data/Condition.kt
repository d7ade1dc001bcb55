/*
 * A single Gson-mapped test: type names what is checked, and value lists the strings for that
 * type. The companion holds the known type names.
 */
package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Condition(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: List<String>
) {
    companion object {
        const val COUNTRY = "country"
        const val PROVINCE = "province"
        const val DISTINCT = "distinct"
        const val CITY = "city"
        const val CHANNEL = "channel"
        const val INSTALL_APP = "install_app"
        const val INSTALLED_APP_MATCH_3 = "installed_app_match_3"
    }
}
