/*
 * Collects video and image URLs seen by a WebView and queues downloads for them. URLs arrive two
 * ways. tryDetectFromRequest sorts single request URLs by extension into the two sets.
 * sniffFromPage injects a script after a delay; the script hooks fetch and XHR and scans img and
 * video elements, and its return value goes to SniffResultCallback together with this sniffer.
 * clearCache empties both sets, and downloadVideo hands a URL to the system DownloadManager.
 */
package app.sniff

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import java.util.concurrent.CopyOnWriteArraySet

class MediaSniffer(private val context: Context, private val webView: WebView) {
    /**
     * Copy-on-write sets drop duplicate URLs and let one thread add while another iterates.
     * Internal visibility lets other code in the module read or fill them.
     */
    internal val videoUrls = CopyOnWriteArraySet<String>()
    internal val imageUrls = CopyOnWriteArraySet<String>()
    /**
     * Extensions are matched as substrings anywhere in the URL, not only at its end, so ".mp4"
     * also matches "/a.mp4?x=1".
     */
    private val videoExtensions = listOf(".mp4", ".m3u8", ".flv", ".avi", ".mov", ".webm")
    private val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp")

    fun clearCache() {
        imageUrls.clear()
        videoUrls.clear()
    }

    fun downloadVideo(url: String, fileName: String? = null) {
        val name = fileName ?: url.substringAfterLast("/").substringBefore("?")
        // The file is saved to the public Downloads directory over Wi-Fi or mobile data, and its
        // notification stays visible after completion.
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setTitle("正在下载：$name")
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            .setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)

        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    fun tryDetectFromRequest(url: String) {
        // Only URLs starting with "http" in any case pass, so data:, blob: and file: URLs are
        // skipped.
        fun String.isSniffable(): Boolean = this.startsWith("http", ignoreCase = true)

        // A URL containing any of these substrings is never recorded as a video. The match is
        // case-sensitive, and the list is not checked for images.
        val blackList = listOf("data.bilibili.com", "/log/", "trace", "stat", "ads", "track")
        val isBlackListed = blackList.any { url.contains(it) }

        when {
            // The video branch is tested first, so a URL matching both lists, such as
            // "x.mp4?thumb.jpg", lands only in videoUrls.
            url.isNotBlank() && url.isSniffable() && !isBlackListed && videoExtensions.any {
                url.contains(
                    it,
                    ignoreCase = true
                )
            } -> videoUrls.add(url)

            // Any URL containing ".gif" is excluded here, although ".gif" is in imageExtensions,
            // so "a.gif" is never added.
            url.isNotBlank() && url.isSniffable() && !url.contains(".gif", ignoreCase = true) &&
                    imageExtensions.any { url.contains(it, ignoreCase = true) } -> imageUrls.add(url)
        }
    }

    // 页面嗅探
    fun sniffFromPage(delayMs: Long = 2000, onResult: (List<String>, List<String>) -> Unit) {
        // JS脚本：1.获取页面所有图片和视频链接 2. Hook Fetch 和 XHR 请求
        val js = """
            (function() {
                function collectMedia() {
                    var data = {images: [], videos: []};
                    
                    try {
                    var originalFetch = window.fetch;
                    window.fetch = function() {
                        var url = arguments[0];
                        if (typeof url === "string" && (url.includes(".mp4") || url.includes(".m3u8"))) {
                            AndroidBridge.onResult(JSON.stringify({ videos: [url], images: [] }));
                        }
                        return originalFetch.apply(this, arguments);
                    };

                    var originalOpen = XMLHttpRequest.prototype.open;
                    XMLHttpRequest.prototype.open = function(method, rawUrl) {
                       var url = String(rawUrl);
                       if (
                        (url.includes(".mp4") || url.includes(".m3u8")) &&
                        !url.includes("data.bilibili.com") &&    // 黑名单：过滤日志上报
                        !url.includes("/log/") &&                // 黑名单：过滤埋点
                        !url.includes("stat") &&                 // 黑名单：过滤统计接口
                        !url.includes("trace")                   // 黑名单：过滤追踪数据
                    ) {
                        AndroidBridge.onResult(JSON.stringify({ videos: [url], images: [] }));
                       }
                       return originalOpen.apply(this, arguments);
                    };
                } catch(e) {
                    console.log("Network hook failed:", e);
                }

                    // ---- 图片 ----
                    var imgs = document.getElementsByTagName('img');
                    for (var i = 0; i < imgs.length; i++) {
                        var src = imgs[i].src || imgs[i].getAttribute('data-src') || imgs[i].getAttribute('lazy-src');
                        if (src) data.images.push(src);
                    }

                    // ---- 视频 ----
                    var videos = document.getElementsByTagName('video');
                    for (var i = 0; i < videos.length; i++) {
                        var video = videos[i];
                        if (video.src) data.videos.push(video.src);

                        var sources = video.getElementsByTagName('source');
                        for (var j = 0; j < sources.length; j++) {
                            if (sources[j].src) data.videos.push(sources[j].src);
                        }

                        var s = video.getAttribute('data-src') || video.getAttribute('lazy-src');
                        if (s) data.videos.push(s);
                    }

                    // ---- 去重 ----
                    data.images = Array.from(new Set(data.images));
                    data.videos = Array.from(new Set(data.videos));

                    return JSON.stringify(data);
                }

                return collectMedia();
            })();
        """.trimIndent()

        // evaluateJavascript is posted to the main looper, the WebView's thread, after delayMs
        // (2000 ms by default), so elements the page adds within that time are included in the
        // scan.
        Handler(Looper.getMainLooper()).postDelayed({
            // The callback gets the JSON string the script returns, with images and videos
            // de-duplicated. URLs caught later by the fetch and XHR hooks go through AndroidBridge
            // instead, not this callback.
            webView.evaluateJavascript(js, SniffResultCallback(onResult, this))
        }, delayMs)
    }
}
