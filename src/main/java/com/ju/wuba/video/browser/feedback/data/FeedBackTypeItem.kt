/*
 * One feedback type mapped from JSON: an id and an optional name, both defaulting when absent.
 */
package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedBackTypeItem(
    @SerializedName("feedbackTypeName") val feedbackTypeName: String? = null,
    @SerializedName("id") val id: Long = 0L
)
