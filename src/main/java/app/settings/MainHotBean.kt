/*
 * Gson-read tab entry: a visibility flag that defaults to false, plus a tab id and a folder name.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class MainHotBean(
    @SerializedName("isShow")
    val isShow: Boolean = false,

    @SerializedName("tabId")
    val tabId: Long,

    @SerializedName("folderName")
    val folderName: String,
)
