package com.selneno.video.conversion.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, and the SerializedName names fix the serialized keys to
 * the property names.
 */
@Keep
data class VideoConversionResult(
    @SerializedName("inputPath")
    val inputPath: String,
    @SerializedName("outputPath")
    val outputPath: String? = null,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("errorMessage")
    val cause: Exception? = null
)
