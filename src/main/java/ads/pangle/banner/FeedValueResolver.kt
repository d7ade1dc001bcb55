/*
 * Chooses one value from three candidate sources in a fixed priority and returns it together with
 * every candidate and the name of the source that won.
 */
package ads.pangle.banner

internal fun <T> resolveFeedValue(
    fromCallback: T?,
    expressValue: () -> T?,
    adValue: () -> T?,
): ResolvedFeedValue<T?> {
    // Both suppliers always run, even when the callback value wins, so the result can show all
    // three candidates.
    val express = expressValue()
    val ad = adValue()
    // Priority is callback, then express, then ad. For example, callback null, express 5 and ad 7
    // give value 5 with source "express".
    return if (fromCallback != null) {
        ResolvedFeedValue(
            value = fromCallback,
            source = "callback",
            fromCallback = fromCallback,
            fromExpress = express,
            fromAd = ad,
        )
    } else if (express != null) {
        ResolvedFeedValue(
            value = express,
            source = "express",
            fromCallback = fromCallback,
            fromExpress = express,
            fromAd = ad,
        )
    } else if (ad != null) {
        ResolvedFeedValue(
            value = ad,
            source = "ad",
            fromCallback = fromCallback,
            fromExpress = express,
            fromAd = ad,
        )
    } else {
        ResolvedFeedValue(
            value = null,
            source = "none",
            fromCallback = fromCallback,
            fromExpress = express,
            fromAd = ad,
        )
    }
}
