/*
 * Gson-mapped pair of timing integers, sub_time and unlock_time, both defaulting to zero.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class DirControl(
    @SerializedName("sub_time")
    val subTime: Int = 0,
    @SerializedName("unlock_time")
    val unlockTime: Int = 0
)
