/*
 * Gson-mapped ad lock flag for a channel; unlock() is true only when switch is 1, so null or 0
 * stays locked.
 */
package app.bean

import com.google.gson.annotations.SerializedName

data class AdLockBean(
    @SerializedName("channel") val channel: String? = "oppo",
    @SerializedName("switch") val switch: Int? = 0
) {
    fun unlock(): Boolean = switch != null && switch == 1

    override fun toString(): String {
        return "AdLockBean(channel=$channel, switch=$switch)"
    }
}
