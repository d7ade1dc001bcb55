package app.subscription

import com.google.gson.annotations.SerializedName

/**
 * Request body for feedback; Gson writes the fields under their serialized names (pictures: the
 * URLs of the form's uploaded pictures).
 */
data class FeedbackSubmitRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("contact")
    val contact: String,
    @SerializedName("pictures")
    val pictures: List<String?> = emptyList()
)
