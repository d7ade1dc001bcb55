/*
 * Builds debug diagnostics from Alipay order-info strings: masks identifiers, extracts parameters
 * and marker flags, and bounds sanitized text for logging.
 */
package billing.debug

import java.net.URLDecoder

/**
 * Blank becomes "-"; values of up to 8 characters pass unmasked, and longer ones keep four
 * characters at each end, so "ABCDEFGHIJ" gives "ABCD***GHIJ".
 */
internal fun maskAlipayDiagnosticValue(value: String): String {
    val normalized = value.ifBlank { "-" }
    return if (normalized.length <= 8) {
        normalized
    } else {
        "${normalized.take(4)}***${normalized.takeLast(4)}"
    }
}

internal fun diagnoseAlipayOrderInfo(raw: String?): AlipayOrderInfoDiagnostics? {
    val trimmed = raw?.trim().orEmpty()
    // Null or whitespace-only input yields null, not an all-empty record.
    if (trimmed.isBlank()) return null

    val params = parseDebugAlipayPayParams(trimmed)
    // If decoding throws, the raw text is used instead, so the marker checks below still run.
    val decoded = runCatching { URLDecoder.decode(trimmed, Charsets.UTF_8.name()) }.getOrDefault(trimmed)
    return AlipayOrderInfoDiagnostics(
        appId = params?.appId.orEmpty(),
        method = params?.method.orEmpty(),
        signType = params?.signType.orEmpty(),
        timestamp = params?.timestamp.orEmpty(),
        notifyUrl = params?.notifyUrl.orEmpty(),
        hasBizContent = trimmed.contains("biz_content=", ignoreCase = true),
        hasSign = trimmed.contains("sign=", ignoreCase = true),
        hasQuickMsecurityPay =
            trimmed.contains("QUICK_MSECURITY_PAY", ignoreCase = true) ||
                decoded.contains("QUICK_MSECURITY_PAY", ignoreCase = true),
    )
}

internal fun sanitizeAlipayOrderInfoForLog(
    raw: String?,
    maxLength: Int = 240,
): String {
    val sanitized = sanitizeAlipaySdkResult(raw).trim()
    if (sanitized.isBlank()) return ""
    // Longer output is cut and tagged: 300 characters under the default give the first 240 plus
    // "...(len=300)".
    return if (sanitized.length <= maxLength) sanitized else "${sanitized.take(maxLength)}...(len=${sanitized.length})"
}
