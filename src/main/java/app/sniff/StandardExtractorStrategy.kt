package app.sniff

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The web settings for devices that are not low-end: as WebSettingsConfigurer, but the page keeps
 * the normal cache and hardware rendering.
 */
class StandardExtractorStrategy : ExtractorStrategy {
    override fun apply(webView: WebView) {
        val s = webView.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.cacheMode = WebSettings.LOAD_DEFAULT
        s.loadsImagesAutomatically = true
        s.blockNetworkImage = false
        s.setSupportZoom(false)
        webView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)
    }
}
