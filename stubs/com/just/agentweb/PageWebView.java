// Part of the AgentWeb stand-in (no Maven registry serves AgentWeb): the WebView that AgentWeb
// creates. Robolectric's WebView fetches and renders no page, so this one loads pages itself: it
// fetches the page with OkHttp on a background thread (a file:///android_asset/ page from the app's
// assets), reads it with jsoup, and hands the WebViewClient / WebChromeClient set on it (read when
// each event happens) the events a WebView gives: shouldInterceptRequest (background thread) for the page and for each resource it
// references (img, video, source, script, link, iframe, embed, audio: src/href resolved against the
// page URL), then on the main thread onPageStarted, onProgressChanged, onReceivedTitle (the
// <title>), onLoadResource per resource, onReceivedHttpError / onReceivedError, onPageFinished.
// A response from shouldInterceptRequest takes the place of the fetch (for the page) as in a
// WebView; resources are not fetched (nothing is rendered). getUrl/getTitle/getProgress, the back
// and forward history and reload follow the loads. A script the app injects (evaluateJavascript) runs over
// the page in PageScript; the page's own scripts do not run, and a javascript: URL loads nothing.
// Nothing is drawn and no link is tapped, so shouldOverrideUrlLoading (which a WebView asks only
// for navigations the page itself starts) is never asked; the app's code needs it nowhere.
package com.just.agentweb;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PageWebView extends WebView {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final String ASSET = "file:///android_asset/";
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "page-web-view");
        t.setDaemon(true);
        return t;
    });
    private static final String RESOURCES = "img[src], video[src], audio[src], source[src], script[src], "
            + "iframe[src], embed[src], link[href]";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> history = new ArrayList<>();
    private int index = -1;
    private volatile int generation;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chrome;
    private String title;
    private int progress;
    private final PageScript scripts = new PageScript();

    public PageWebView(Context context) {
        super(context);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        this.client = client != null ? client : new WebViewClient();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient chrome) {
        super.setWebChromeClient(chrome);
        this.chrome = chrome;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return chrome;
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, Collections.emptyMap());
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        // The headers are dropped here; a WebView sends them with the request.
        if (url == null || url.startsWith("javascript:")) return;
        while (history.size() > index + 1) history.remove(history.size() - 1);
        history.add(url);
        index++;
        load(url, null);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        String url = baseUrl != null ? baseUrl : "about:blank";
        while (history.size() > index + 1) history.remove(history.size() - 1);
        history.add(url);
        index++;
        load(url, data != null ? data : "");
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        loadDataWithBaseURL(null, data, mimeType, encoding, null);
    }

    @Override
    public void reload() {
        if (index >= 0) load(history.get(index), null);
    }

    @Override
    public boolean canGoBack() {
        return index > 0;
    }

    @Override
    public boolean canGoForward() {
        return index < history.size() - 1;
    }

    @Override
    public void goBack() {
        if (canGoBack()) load(history.get(--index), null);
    }

    @Override
    public void goForward() {
        if (canGoForward()) load(history.get(++index), null);
    }

    @Override
    public String getUrl() {
        return index >= 0 ? history.get(index) : null;
    }

    @Override
    public String getOriginalUrl() {
        // OkHttp follows redirects by itself, so getUrl and getOriginalUrl both keep the url that
        // was asked for; a WebView's getUrl gives the redirected one.
        return getUrl();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void stopLoading() {
        generation++;
    }

    @Override
    public void destroy() {
        generation++;
        super.destroy();
    }

    /** The script runs in the page (PageScript, after the calls before it); its value goes to resultCallback. */
    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        main.post(() -> {
            String value = scripts.evaluate(script);
            if (resultCallback != null) resultCallback.onReceiveValue(value);
        });
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        scripts.addInterface(object, name);
    }

    @Override
    public void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
        scripts.removeInterface(name);
    }

    /** Loads url (html, when given, is the page's text instead of a fetch). */
    private void load(String url, String html) {
        int load = ++generation;
        title = null;
        progress = 0;
        // as a WebView, the load begins after the caller's turn on the main thread (set-up that
        // follows loadUrl, e.g. a sniffer, sees the whole load)
        post(load, () -> LOADER.execute(() -> {
            WebResourceRequest page = request(url, true);
            String text = html;
            WebResourceResponse failed = null;
            String error = null;
            if (text == null && url.startsWith(ASSET)) {
                try (InputStream in = getContext().getAssets().open(url.substring(ASSET.length()))) {
                    text = read(in);
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
            } else if (text == null && url.startsWith("http")) {
                try {
                    WebResourceResponse given = client.shouldInterceptRequest(this, page);
                    if (given != null) {
                        text = given.getData() == null ? "" : read(given.getData());
                    } else {
                        // This fetch carries none of CookieManager's cookies and OkHttp's own user
                        // agent rather than the WebView's.
                        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                            text = response.body() == null ? "" : response.body().string();
                            if (!response.isSuccessful()) {
                                // The response handed to onReceivedHttpError has no body or
                                // headers and is always typed text/html, unlike a WebView's.
                                failed = new WebResourceResponse("text/html", "utf-8", response.code(),
                                        response.message().isEmpty() ? "Error" : response.message(), null, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
            }
            Document doc = Jsoup.parse(text == null ? "" : text, url);
            Set<String> resources = new LinkedHashSet<>();
            for (Element element : doc.select(RESOURCES)) {
                String ref = element.absUrl(element.hasAttr("src") ? "src" : "href");
                if (!ref.isEmpty()) resources.add(ref);
            }
            // onPageStarted comes only after the page text has been fetched and parsed, where a
            // WebView calls it as loading begins.
            post(load, () -> {
                scripts.setPage(doc);
                client.onPageStarted(this, url, null);
                progress(load, 10);
            });
            if (error != null) {
                String description = error;
                // Every failure reports ERROR_CONNECT, even an unknown host, where a WebView gives
                // a code for each cause, such as ERROR_HOST_LOOKUP.
                post(load, () -> client.onReceivedError(this, page, new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return WebViewClient.ERROR_CONNECT;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return description;
                    }
                }));
            } else if (failed != null) {
                WebResourceResponse response = failed;
                post(load, () -> client.onReceivedHttpError(this, page, response));
            }
            String pageTitle = doc.title();
            post(load, () -> {
                title = pageTitle.isEmpty() ? url : pageTitle;
                progress(load, 30);
                if (chrome != null) chrome.onReceivedTitle(this, title);
            });
            int n = 0;
            for (String resource : resources) {
                client.shouldInterceptRequest(this, request(resource, false));
                int done = 30 + 60 * ++n / resources.size();
                post(load, () -> {
                    client.onLoadResource(this, resource);
                    progress(load, done);
                });
            }
            post(load, () -> {
                progress(load, 100);
                client.onPageFinished(this, url);
            });
        }));
    }

    private void progress(int load, int value) {
        if (load != generation) return;
        progress = value;
        if (chrome != null) chrome.onProgressChanged(this, value);
    }

    private void post(int load, Runnable event) {
        main.post(() -> {
            if (load == generation) event.run();
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream data = in) {
            return new String(data.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        Uri uri = Uri.parse(url);
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return uri;
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
