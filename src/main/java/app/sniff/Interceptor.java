package app.sniff;

import android.webkit.WebResourceResponse;

/** 按 URL 拦截资源请求。 */
public interface Interceptor {
    /** @return 拦截后返回的资源响应。 */
    WebResourceResponse intercept(String uri);
}
