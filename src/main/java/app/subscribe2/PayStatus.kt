/*
 * Sorts Alipay resultStatus strings into success (only "9000") and waiting (three codes); every
 * other string is neither.
 */
package app.subscribe2

const val LOG_PAY = "LOG_PAY"

fun isPaySuccess(resultStatus: String): Boolean {
    return "9000" == resultStatus
}

fun isPayWait(resultStatus: String): Boolean {
    return when (resultStatus) {
        "8000", "6004", "6006" -> true
        else -> false
    }
}
