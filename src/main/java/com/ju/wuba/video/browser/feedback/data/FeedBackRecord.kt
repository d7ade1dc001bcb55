/*
 * Request body that identifies the app and the user for feedback calls.
 */
package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import app.config.AppConfig
import com.google.gson.annotations.SerializedName

/**
 * The uuid default reads the login info each time a record is built without one.
 */
@Keep
data class FeedBackRecord(
        // 包名
        @SerializedName("packageName")
        val packageName: String = "com.ju.wuba.video.browser",
        // 用户token
        @SerializedName("uuid")
        val uuid: String = AppConfig.getLoginInfo().uuid,
        // 用户id
        @SerializedName("uid")
        val uid: String = "")
