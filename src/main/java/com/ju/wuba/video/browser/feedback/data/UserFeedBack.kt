package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A feedback entry: what the user sends from the feedback form (type, text, contact, order), or
 * just the applyId of an earlier entry when its details are asked for.
 */
@Keep
data class UserFeedBack(
    @SerializedName("applyId") val applyId: Long = 0,
    @SerializedName("feedBackType") val feedBackType: Long = 0,
    @SerializedName("feedBackTypeText") val feedBackTypeText: String? = null,
    @SerializedName("feedBackContent") val feedBackContent: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("contactWay") val contactWay: String? = null,
    @SerializedName("gmtCreate") val gmtCreate: String? = null,
    @SerializedName("orderExt") val orderExt: String? = null,
) {
    /**
     * The text the user wrote, as the submission sends it.
     */
    val feedbackDescription: String?
        get() = feedBackContent
}
