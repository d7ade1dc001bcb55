/*
 * Gson-mapped switch for one payment type: show() is true when switch is 1, isDefaultPay when sort
 * is 1, and isPay compares against payment ignoring case, so "alipay" matches "AliPay".
 */
package app.bean

import com.google.gson.annotations.SerializedName

data class PayTypeControlled(
    @SerializedName("payment")
    val payment: String,
    @SerializedName("switch")
    val switch: Int,
    @SerializedName("sort")
    val sort: Int,
) {

    companion object
    fun show(): Boolean = switch == 1
    val isDefaultPay: Boolean get() = sort == 1
    override fun toString(): String {
        return "PayTypeControlled(payment=$payment, switch=$switch, sort=$sort)"
    }

    fun isPay(adType: String): Boolean {
        return adType.equals(payment, true)
    }
}
