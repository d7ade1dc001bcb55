/*
 * Splash ad callbacks with empty defaults; onClose receives an integer code.
 */
package ads.pangle

interface SplashAdListener {
    fun onShow() {}
    fun onClick() {}
    fun onClose(code: Int) {}
    fun onError(error: Throwable) {}
}
