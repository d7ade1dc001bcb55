/*
 * One resource found on a web page, mapped from JSON fields of the same names. The Kotlin default
 * type is 1 (image).
 */
package media.preview

import com.google.gson.annotations.SerializedName

data class WebExtractResource(
    @SerializedName("type")
    val type: Int = 1, // 0=视频, 1=图片
    @SerializedName("url")
    val url: String? = null,
) {
    companion object
}
