/*
 * onPageFinished calls the base implementation first and then extractViaJS, so every finished page
 * load in this WebView starts a new extraction.
 */
package app.media.extract

import android.webkit.WebView
import android.webkit.WebViewClient
import com.ju.wuba.video.browser.browser.MediaExtractActivity

/**
 * Keeps the page inside the activity's WebView and, once a page has finished loading, has the
 * activity run its media-collecting script on it.
 */
class MediaWebViewClient(private val activity: MediaExtractActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.extractViaJS()
    }
}
