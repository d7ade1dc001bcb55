/*
 * Plain value holder for five Alipay pay parameters, each defaulting to an empty string.
 */
package billing.debug

data class DebugAlipayPayParamsSummary(
    val appId: String = "",
    val method: String = "",
    val signType: String = "",
    val timestamp: String = "",
    val notifyUrl: String = "",
)
