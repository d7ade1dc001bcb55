/*
 * Turns subscription payment data into readable text for debugging. Pay parameters arrive as a
 * JsonElement: a JSON string is shown as it is or split into a key/value summary, and any other
 * JSON is pretty-printed. Alipay SDK result text has its identifiers and signature masked before
 * display. Product lists are filtered and ordered for the client, and a server user is mapped to a
 * local user.
 */
package billing.debug

import app.subscription.isClientVisibleSubscriptionProduct
import billing.resolvePayBackBaseUrl
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.net.URLDecoder

// Keeps only the first and last four characters of values longer than eight characters.
private fun maskDebugSensitiveValue(value: String): String {
    // For example, "123456789" becomes "1234***6789", while a value of exactly eight characters is
    // returned unchanged.
    return if (value.length > 8) {
        "${value.take(4)}***${value.takeLast(4)}"
    } else {
        value
    }
}

/**
 * Only a JSON string yields a value; numbers, booleans, objects, arrays and JSON null all give
 * null.
 */
internal fun JsonElement?.extractAlipayOrderInfo(): String? {
    val source = this ?: return null
    if (source.isJsonNull) return null
    if (source.isJsonPrimitive && source.asJsonPrimitive.isString) {
        return source.asString
    }
    return null
}

internal fun normalizeDebugSubscriptionBaseUrl(raw: String): String {
    return resolvePayBackBaseUrl(raw)
}

internal fun parseDebugAlipayPayParams(payParams: String?): DebugAlipayPayParamsSummary? {
    val source = payParams?.trim().orEmpty()
    if (source.isBlank()) return null

    // Splits on the first '=' only, so values may contain '='; segments with no key or no '=' are
    // dropped, and toMap keeps the last value of a duplicate key.
    val pairs = source.split("&").mapNotNull { segment ->
        val index = segment.indexOf('=')
        if (index <= 0) return@mapNotNull null
        val key = segment.substring(0, index)
        val rawValue = segment.substring(index + 1)
        // Falls back to the raw value when it cannot be URL-decoded.
        key to runCatching { URLDecoder.decode(rawValue, Charsets.UTF_8.name()) }.getOrDefault(rawValue)
    }.toMap()

    // For example, "foo&=bar" leaves no pairs and returns null rather than an empty summary.
    if (pairs.isEmpty()) return null

    // Any missing key becomes an empty string.
    return DebugAlipayPayParamsSummary(
        appId = pairs["app_id"].orEmpty(),
        method = pairs["method"].orEmpty(),
        signType = pairs["sign_type"].orEmpty(),
        timestamp = pairs["timestamp"].orEmpty(),
        notifyUrl = pairs["notify_url"].orEmpty(),
    )
}

/**
 * A JSON string is returned without quotes; null gives an empty string.
 */
internal fun renderPayParams(payParams: JsonElement?): String {
    val source = payParams ?: return ""
    if (source.isJsonNull) return ""
    if (source.isJsonPrimitive && source.asJsonPrimitive.isString) {
        return source.asString
    }
    return GsonBuilder().setPrettyPrinting().create().toJson(source)
}

internal fun sanitizeAlipaySdkResult(result: String?): String {
    val source = result?.trim().orEmpty()
    if (source.isBlank()) return ""

    // Each value runs up to the next '&' or '}'. The trade_no pattern also matches inside
    // out_trade_no, but masking "abcd***wxyz" again leaves it unchanged.
    return source
        .replace(Regex("(app_id=)([^&}]+)")) { match ->
            match.groupValues[1] + maskDebugSensitiveValue(match.groupValues[2])
        }
        .replace(Regex("(out_trade_no=)([^&}]+)")) { match ->
            match.groupValues[1] + maskDebugSensitiveValue(match.groupValues[2])
        }
        .replace(Regex("(trade_no=)([^&}]+)")) { match ->
            match.groupValues[1] + maskDebugSensitiveValue(match.groupValues[2])
        }
        .replace(Regex("(sign=)([^&}]+)")) { match ->
            match.groupValues[1] + maskDebugSensitiveValue(match.groupValues[2])
        }
}

/**
 * Visibility depends on id, isShow and hasFullUnlock; equal sort values are ordered by id.
 */
internal fun List<DebugSubscriptionProductDto>.toClientVisibleDebugSubscriptionProducts(hasFullUnlock: Boolean = false): List<DebugSubscriptionProductDto> {
    return this
        .filter { isClientVisibleSubscriptionProduct(it.id, it.isShow, hasFullUnlock) }
        .sortedWith(compareBy(DebugSubscriptionProductDto::sort, DebugSubscriptionProductDto::id))
}

/**
 * openId defaults to this user's wxOpenid but can be overridden by the caller.
 */
internal fun DebugSubscriptionUserDto.toLocalUser(fallbackOpenId: String? = this.wxOpenid): DebugLocalUser {
    return DebugLocalUser(
        id = id,
        nickname = nickname,
        avatarUrl = avatarUrl,
        isVip = isVip,
        vipExpireTime = vipExpireTime,
        openId = fallbackOpenId,
    )
}
