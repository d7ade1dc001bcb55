/*
 * Creates a fresh VideoSnifferScript for each WebView. ExtractClickListener passes it to
 * SnifferWebController.
 */
package app.extract.ui2

import android.webkit.WebView
import app.sniff.VideoSnifferScript

/**
 * 为嗅探用的 WebView 创建 VideoSnifferScript
 */
object WebViewHolderFactory : (WebView) -> VideoSnifferScript {
    override fun invoke(view: WebView): VideoSnifferScript {
        return VideoSnifferScript(view)
    }
}
