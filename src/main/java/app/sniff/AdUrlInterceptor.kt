/*
 * Blocks requests by substring: any URL containing one of the listed fragments anywhere gets an
 * empty text/plain response, and all others return null.
 */
package app.sniff

import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream

class AdUrlInterceptor : Interceptor {

    private val blockedHosts = listOf("ads.", "doubleclick.net", "tracker.")

    override fun intercept(url: String): WebResourceResponse? {
        if (blockedHosts.any { url.contains(it) }) {
            return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream("".toByteArray()))
        }
        return null
    }
}
