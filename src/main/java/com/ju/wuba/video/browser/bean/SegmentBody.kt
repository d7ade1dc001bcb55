/*
 * A mutable Gson-mapped payload of token, channel, install, package and version fields. Each field
 * is nullable and defaults to an empty string or zero. Setting a field to null makes Gson omit it
 * from output unless serializeNulls is enabled.
 */
package com.ju.wuba.video.browser.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SegmentBody(
    @SerializedName("ad_token") var ad_token: String? = "",
    @SerializedName("channel") var channel: String? = "",
    @SerializedName("img") var img: String? = "",
    @SerializedName("installTime") var installTime: Long? = 0L,
    @SerializedName("mediaSource") var mediaSource: String? = "",
    @SerializedName("packageName") var packageName: String? = "",
    @SerializedName("timestamp") var timestamp: Long? = 0L,
    @SerializedName("token") var token: String? = "",
    @SerializedName("uuid") var uuid: String? = "",
    @SerializedName("versionCode") var versionCode: Int? = 0,
    @SerializedName("unlockToken") var unlockToken: String? = ""
)
