// Stands in for com.just.agentweb.WebViewClient of the AgentWeb library (no Maven registry serves
// it): the page-event client an app hands to AgentWeb, an Android WebViewClient whose default
// keeps every page inside the WebView (links to other apps' schemes are not followed).
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return !DefaultWebClient.isWebScheme(request.getUrl().getScheme());
    }
}
