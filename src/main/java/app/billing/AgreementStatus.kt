/*
 * Wraps an agreement status code read by Gson; each check is an exact string match, so any other
 * code makes all four checks false.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 查询代扣协议状态
 */
data class AgreementStatus(
    @SerializedName("status")
    val status: String
) {

    fun isSignProcessing(): Boolean = status == "01"
    fun isSignSuccess(): Boolean = status == "02"
    fun isExpired(): Boolean = status == "07"
    fun isCanceled(): Boolean = status == "06"
}
