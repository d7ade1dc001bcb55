/*
 * Applies the WebView settings the sniffer relies on: JavaScript and DOM storage on, no HTTP
 * cache, images loaded, zoom off, and software rendering.
 */
package app.sniff

import android.webkit.WebSettings
import android.webkit.WebView

class WebSettingsConfigurer : ExtractorStrategy {
    override fun apply(webView: WebView) {
        val s = webView.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.cacheMode = WebSettings.LOAD_NO_CACHE
        s.loadsImagesAutomatically = true
        s.blockNetworkImage = false
        s.setSupportZoom(false)
        webView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null)
    }
}
