/*
 * Gson-mapped resource entry tagged with a type that defaults to PRIVACY_VIDEO. The companion
 * holds the two type strings defined here.
 */
package com.ju.wuba.video.browser.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MainResourceBean(@SerializedName("type") val type: String = PRIVACY_VIDEO,
                            @SerializedName("resource") val resource: String) {
    companion object {
        const val PRIVACY_VIDEO = "影视库"
        const val PRIVACY_PICTURE = "图库"
    }
}
