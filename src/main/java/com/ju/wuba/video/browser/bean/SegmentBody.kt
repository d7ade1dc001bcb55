package com.ju.wuba.video.browser.bean

import androidx.annotation.Keep

import g7.c_2

/**
 * Every field is nullable with an empty or zero default, so a partly filled body can still be
 * built.
 */
@Keep
class SegmentBody(
    @c_2("ad_token") var ad_token: String? = "",
    @c_2("channel") var channel: String? = "",
    @c_2("img") var img: String? = "",
    @c_2("installTime") var installTime: Long? = 0L,
    @c_2("mediaSource") var mediaSource: String? = "",
    @c_2("packageName") var packageName: String? = "",
    @c_2("timestamp") var timestamp: Long? = 0L,
    @c_2("token") var token: String? = "",
    @c_2("uuid") var uuid: String? = "",
    @c_2("versionCode") var versionCode: Int? = 0,
    @c_2("unlockToken") var unlockToken: String? = ""
)
