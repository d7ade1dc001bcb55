/*
 * Wraps the server's checkResult flag for feedback replies.
 */
package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedBackStatus(
    @SerializedName("checkResult") val checkResult: Int = 0,
) {
    fun getCheckFeedbackReplyStatus(): Boolean {
        return try {
            // Any nonzero checkResult means true; 0, which is also the default, means false.
            checkResult != 0
        } catch (_: Exception) {
            false
        }
    }
}
