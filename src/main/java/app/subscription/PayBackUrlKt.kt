/*
 * Sends subscription base URLs through the shared billing URL resolver.
 */
package app.subscription

import billing.resolvePayBackBaseUrl

internal fun normalizePayBackSubscriptionBaseUrl(raw: String): String {
    return resolvePayBackBaseUrl(raw)
}
