/*
 * Normalizes a configured callback base URL: blank input falls back to the default gateway, a
 * trailing slash is added if missing, and legacy addresses map to the default.
 */
package billing

/**
 * 历史配置使用过的回调地址，解析时统一回退到默认地址。
 */
val LEGACY_PAYBACK_BASE_URLS = setOf(
    "https://legacy-callback.example/"
)

fun normalizePayBackBaseUrl(raw: String): String {
    val normalized = raw.trim().ifBlank { "https://gateway.example/" }
    return if (normalized.endsWith("/")) normalized else "$normalized/"
}

fun resolvePayBackBaseUrl(raw: String): String {
    val normalized = normalizePayBackBaseUrl(raw)
    return if (normalized in LEGACY_PAYBACK_BASE_URLS) "https://gateway.example/" else normalized
}
