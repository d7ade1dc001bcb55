/*
 * Carries one feedback message as JSON under fixed field names; only message is required, and uuid
 * is read from AppConfig.loginInfo each time one is built.
 */
package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import app.config.AppConfig
import com.google.gson.annotations.SerializedName

@Keep
data class FeedBackSendMessage(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("message") val message: String,
    @SerializedName("messageType") val messageType: Int = 0,
    @SerializedName("packageName") val packageName: String = "com.ju.wuba.video.browser",
    @SerializedName("uuid") val uuid: String = AppConfig.loginInfo.uuid,
)
