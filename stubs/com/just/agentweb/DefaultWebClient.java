// Stands in for com.just.agentweb.DefaultWebClient of the AgentWeb library (no Maven registry
// serves it): the client AgentWeb installs when the app gives none, and the ways of opening pages
// of other apps. Only DISALLOW is served: a link to a scheme other than http(s) is not followed.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }

    static boolean isWebScheme(String scheme) {
        return scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "data".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme);
    }
}
