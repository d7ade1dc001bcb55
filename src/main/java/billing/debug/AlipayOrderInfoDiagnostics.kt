/*
 * Holds extracted order-info fields and marker flags, checks them against app-pay requirements,
 * and renders them as one log line with the app ID masked.
 */
package billing.debug

internal data class AlipayOrderInfoDiagnostics(
    val appId: String = "",
    val method: String = "",
    val signType: String = "",
    val timestamp: String = "",
    val notifyUrl: String = "",
    val hasBizContent: Boolean = false,
    val hasSign: Boolean = false,
    val hasQuickMsecurityPay: Boolean = false,
) {
    /**
     * True only when all six conditions hold: a non-blank app ID, the exact method
     * alipay.trade.app.pay, RSA2 in any letter case, and all three marker flags.
     */
    fun hasRequiredAppPayMarkers(): Boolean =
        appId.isNotBlank() &&
            method == "alipay.trade.app.pay" &&
            signType.equals("RSA2", ignoreCase = true) &&
            hasBizContent &&
            hasSign &&
            hasQuickMsecurityPay

    /**
     * Blank strings print as "-"; only appId is masked, and every other value appears in full.
     */
    fun toCompactLogString(): String {
        return buildString {
            append("appId=")
            append(maskAlipayDiagnosticValue(appId))
            append(", method=")
            append(method.ifBlank { "-" })
            append(", signType=")
            append(signType.ifBlank { "-" })
            append(", timestamp=")
            append(timestamp.ifBlank { "-" })
            append(", notifyUrl=")
            append(notifyUrl.ifBlank { "-" })
            append(", hasBizContent=")
            append(hasBizContent)
            append(", hasSign=")
            append(hasSign)
            append(", hasQuickMsecurityPay=")
            append(hasQuickMsecurityPay)
        }
    }
}
