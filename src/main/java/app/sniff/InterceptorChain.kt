/*
 * Asks each interceptor, in list order, for a response to a URL; the first non-null answer wins,
 * otherwise null.
 */
package app.sniff

import android.webkit.WebResourceResponse

class InterceptorChain(private val interceptors: List<Interceptor>) {

    fun proceed(url: String): WebResourceResponse? {
        for (interceptor in interceptors) {
            val intercept = interceptor.intercept(url)
            if (intercept != null) {
                return intercept
            }
        }
        return null
    }
}
