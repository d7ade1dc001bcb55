package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import g7.c_2

@Keep
data class Condition(
    @c_2("type")
    val type: String,
    @c_2("value")
    val value: List<String>
) {
    /**
     * These strings are the accepted values for type. Renaming one breaks a match with any
     * existing data that uses it.
     */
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
