package com.selneno.video.conversion.data

import androidx.annotation.Keep
import g7.c_2

/**
 * Keep stops shrinking from renaming these fields, and the c_2 names fix the serialized keys to
 * the property names.
 */
@Keep
data class VideoConversionResult(
    @c_2("inputPath")
    val inputPath: String,
    @c_2("outputPath")
    val outputPath: String? = null,
    @c_2("success")
    val success: Boolean,
    @c_2("errorMessage")
    val errorMessage: Exception? = null
)
