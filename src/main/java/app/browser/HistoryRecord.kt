/*
 * One visited page in history: time, title and URL, serialized by Gson under matching keys.
 */
package app.browser

import com.google.gson.annotations.SerializedName

data class HistoryRecord(
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("title") val title: String,
    @SerializedName("recordUrl") val recordUrl: String
)
