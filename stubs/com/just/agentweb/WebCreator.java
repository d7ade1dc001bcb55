// Stands in for com.just.agentweb.WebCreator of the AgentWeb library (no Maven registry serves
// it): gives access to the Android WebView that AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {

    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
