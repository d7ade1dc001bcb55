/*
 * Gson-mapped refund reply settings: a phone, a day count, and a refund_button flag that is 0 when
 * not given.
 */
package app.bean

import com.google.gson.annotations.SerializedName

data class RefundReplyBean(
    @SerializedName("phone") val phone: String,
    @SerializedName("day") val day: Int,
    @SerializedName("refund_button") val refundButton: Int? = 0,
) {
    override fun toString(): String {
        return "RefundReplyBean(phone=$phone, day=$day, refundButton=$refundButton)"
    }
}
