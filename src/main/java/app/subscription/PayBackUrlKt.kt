package app.subscription

import billing.PayBackUrls

/**
 * Every service call routes its base URL through this before building Retrofit.
 */
internal fun normalizePayBackSubscriptionBaseUrl(raw: String): String {
    return PayBackUrls.resolvePayBackBaseUrl(raw)
}
