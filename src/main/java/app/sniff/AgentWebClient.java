/*
 * WebView client that reports page events to a SnifferWebController's optional callbacks and sends
 * every requested resource URL through the controller's media sniffer and interceptor chain. When
 * a page starts, its URL goes to onUrlChanged. When a page finishes, onBackFallback runs first,
 * then onWebViewReady supplies a script to inject. Errors are only logged.
 */
package app.sniff;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

import app.datastore.Logger2;

/**
 * AgentWeb 的 {@link WebViewClient} 子类：跟踪页面生命周期、报错，
 * 并通过 {@link #shouldInterceptRequest} 提取资源 URL 交给 {@link MediaSniffer} 嗅探媒体。
 */
public final class AgentWebClient extends WebViewClient {

    public final SnifferWebController host;

    public AgentWebClient(SnifferWebController controller) {
        this.host = controller;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger2.INSTANCE.info("LOG_SEARCH", "Page finished: " + url);
        // Every callback on the host is nullable, so each call is guarded and skipped when nothing
        // is set.
        if (host.onBackFallback != null) host.onBackFallback.invoke();
        // 若设置了 webview 就绪回调，对其返回的脚本执行注入
        if (view != null && host.onWebViewReady != null) {
            // The ready callback may return null, and in that case no script is injected for this
            // page.
            VideoSnifferScript vss = host.onWebViewReady.invoke(view);
            if (vss != null) vss.injectAll();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger2.INSTANCE.info("LOG_SEARCH", "Page started: " + url);
        if (host.onUrlChanged != null) host.onUrlChanged.invoke(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger2.INSTANCE.info("LOG_SEARCH", "onReceivedError: " + (error != null ? error.getDescription() : null));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Logger2.INSTANCE.info("LOG_SEARCH", "onReceivedHttpError: " + (request != null ? request.getUrl() : null));
    }

    /** 记录每一次资源请求的 URL，并交给嗅探器检测；请求或 URL 缺失时返回 null。 */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request != null ? request.getUrl() : null;
        String url = uri != null ? uri.toString() : null;
        // Returning null lets the WebView load the resource itself, so requests with no URL are
        // not touched.
        if (url == null) {
            return null;
        }
        Logger2.INSTANCE.info("LOG_EXTRACT", "Intercepted resource: " + url);
        // 交给嗅探器检测是否为视频 URL
        MediaSniffer vsm = host.getVideoSnifferManager();
        // Detection runs before interception, so the sniffer also sees URLs that the chain later
        // blocks.
        if (vsm != null) vsm.tryDetectFromRequest(url);
        // 广告等被拦截的请求得到空响应
        WebResourceResponse blocked = host.interceptorChain != null ? host.interceptorChain.proceed(url) : null;
        // A non-null response from the chain replaces the real load. Without a chain, or when it
        // returns null, the default handling is used.
        if (blocked != null) return blocked;
        return super.shouldInterceptRequest(view, request);
    }
}
