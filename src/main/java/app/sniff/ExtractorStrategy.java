package app.sniff;

import android.webkit.WebView;

/** 作用于 WebView 的处理策略。 */
public interface ExtractorStrategy {
    /**
     * Receives the live WebView, so callers should invoke it on the main thread.
     */
    void apply(WebView webView);
}
