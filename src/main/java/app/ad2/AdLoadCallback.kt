/*
 * Load outcome callback whose two hooks default to no-ops.
 */
package app.ad2

abstract class AdLoadCallback {
    open fun onLoaded(rawAd: Any) {}
    open fun onFailed(error: Throwable) {}
}
