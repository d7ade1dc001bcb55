/*
 * Generic server reply read by Gson, whose code string the check methods classify while the
 * payload stays a raw string.
 */
package app.billing

import app.datastore.decrypt
import com.google.gson.annotations.SerializedName

data class BaseResult(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("updateTime")
    var updateTime: Long = 0
) {
    fun isSuccess(): Boolean {
        // Both "200" and "0" count as success, and SUCCESS below uses "0", so results it builds
        // pass this check.
        return "200" == code || "0" == code
    }

    fun isSmsBusy(): Boolean {
        return code == "904"
    }

    fun isLoginExpired(): Boolean {
        return code == "105" || code == "10307" || code == "307"
    }

    override fun toString(): String {
        // data passes through decrypt only when it is non-null; a null payload prints as null.
        return "BaseResult(code='$code', data=${data?.let { it.decrypt() }}, msg='$msg', updateTime=$updateTime)"
    }

    companion object BaseResultFactory {
        fun SUCCESS(data: String) =
            BaseResult(code = "0", data = data, msg = "manual make", updateTime = System.currentTimeMillis())
    }
}
