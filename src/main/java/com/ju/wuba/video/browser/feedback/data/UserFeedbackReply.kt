package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One message of a feedback conversation. replyType 0 is the user's own message, any other value
 * the role of the replying side; messageType 0 is text and 1 an image (message then holds its
 * URL); createTime is in epoch milliseconds.
 */
@Keep
data class UserFeedbackReply(
    @SerializedName("replyType") val replyType: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("messageType") val messageType: Int = 0,
    @SerializedName("createTime") val createTime: String = "0",
)
