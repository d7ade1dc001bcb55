/*
 * Load outcome callback, and both of its methods do nothing by default.
 */
package ads.pangle

abstract class FeedLoadCallback {
    open fun onLoaded(rawAd: Any) {}
    open fun onFailed(error: Throwable) {}
}
