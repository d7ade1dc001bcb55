package app.subscription

import com.google.gson.annotations.SerializedName

/**
 * Request body for feedback; Gson writes both fields under their serialized names.
 */
data class FeedbackSubmitRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("contact")
    val contact: String
)
