/*
 * Collects image and video addresses for one page and reports how many were found. onCreate
 * resolves the address through ServerUrls.orSetting and runs a background extraction first. Only
 * if both lists come back empty does it switch the WebView to JavaScript, load the page and inject
 * a script that reports back through JsBridge. Both paths end in showResults, and any failed
 * extraction or unparseable script output becomes an empty result instead of an exception.
 */
package com.ju.wuba.video.browser.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.datastore.ServerUrls
import app.media.extract.MediaResult
import app.media.extract.MediaWebViewClient
import app.media.extract.TryJsoupExtract
import app.datastore.Logger2.info as iLog

/**
 * 媒体链接获取 Activity。
 * 先在后台解析页面，没有结果时再用 WebView 加载页面并执行脚本提取。
 */
class MediaExtractActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    companion object {
        private const val EXTRACT_URL = "https://www.baidu.com/s?wd=test"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView = WebView(this)
        setContentView(webView)
        if (!EXTRACT_URL.startsWith("http://") && !EXTRACT_URL.startsWith("https://")) {
            Toast.makeText(this, "解析失败", Toast.LENGTH_SHORT).show()
            return
        }

        // lifecycleScope cancels this coroutine when the activity is destroyed, so the steps after
        // the background extraction do not run on a finished activity.
        lifecycleScope.launch {
            val url = ServerUrls.orSetting(EXTRACT_URL)

            val result = withContext(Dispatchers.IO) {
                tryJsoupExtract(url)
            }

            // Either list being non-empty counts as success. For example, 3 images and 0 videos go
            // straight to showResults without loading the page.
            if (result.images.isEmpty() && result.videos.isEmpty()) {
                setupWebView(url)
            } else {
                showResults(result)
            }
        }
    }

    /**
     * Registered as AndroidBridge. WebView calls its methods on a background thread, which is why
     * results are handed to the UI thread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun onResult(json: String) {
            // Malformed JSON or a missing images or videos key throws here and collapses to two
            // empty lists, so showResults is always called.
            val result = try {
                val obj = JSONObject(json)
                MediaResult(
                    images = (0 until obj.getJSONArray("images").length()).map { obj.getJSONArray("images").getString(it) },
                    videos = (0 until obj.getJSONArray("videos").length()).map { obj.getJSONArray("videos").getString(it) }
                )
            } catch (_: Exception) {
                MediaResult(emptyList(), emptyList())
            }
            runOnUiThread { showResults(result) }
        }
    }

    // 页面加载完成后调用：延迟收集页面中的图片和视频地址，通过 AndroidBridge 回传
    fun extractViaJS() {
        // The script waits 2000 ms, then collects http img sources. From each video element it
        // takes an http or blob: src, the same from child source tags, and an http data-src or
        // lazy-src attribute. It then posts the JSON to AndroidBridge.onResult, with duplicates
        // kept.
        webView.evaluateJavascript(
            "(function() {\n    function collectMedia() {\n        var data = {images: [], videos: []};\n\n        // ---------- \u63d0\u53d6\u56fe\u7247 ----------\n        var imgs = document.querySelectorAll('img');\n        imgs.forEach(function(img) {\n            if (img.src && img.src.startsWith('http')) {\n                data.images.push(img.src);\n            }\n        });\n\n        // ---------- \u63d0\u53d6\u89c6\u9891 ----------\n        var videos = document.getElementsByTagName('video');\n        for (var i = 0; i < videos.length; i++) {\n            var video = videos[i];\n\n            // video src\n            if (video.src && (video.src.startsWith('http') || video.src.startsWith('blob:'))) {\n                data.videos.push(video.src);\n            }\n\n            // <source> \u6807\u7b7e\n            var sources = video.getElementsByTagName('source');\n            for (var j = 0; j < sources.length; j++) {\n                if (sources[j].src && (sources[j].src.startsWith('http') || sources[j].src.startsWith('blob:'))) {\n                    data.videos.push(sources[j].src);\n                }\n            }\n\n            // data-src / lazy-src \u5c5e\u6027\n            var s = video.getAttribute('data-src') || video.getAttribute('lazy-src');\n            if (s && s.startsWith('http')) data.videos.push(s);\n        }\n\n        // \u8fd4\u56de\u7ed9 Android\n        AndroidBridge.onResult(JSON.stringify(data));\n    }\n\n    // \u5ef6\u8fdf\u6267\u884c\uff0c\u786e\u4fdd\u9875\u9762\u5185 JS \u5df2\u5b8c\u6210\u6e32\u67d3\n    setTimeout(collectMedia, 2000);\n})();",
            null
        )
    }

    private fun setupWebView(url: String) {
        // The bridge must be registered before loadUrl so that it exists on the page the script
        // later runs in.
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = MediaWebViewClient(this)
        webView.addJavascriptInterface(JsBridge(), "AndroidBridge")
        webView.loadUrl(url)
    }

    internal fun showResults(result: MediaResult) {
        iLog("Video", "images:${result.images}, videos:${result.videos}")
        Toast.makeText(this, "图片 ${result.images.size} 张，视频 ${result.videos.size} 个", Toast.LENGTH_LONG).show()
    }

    /**
     * Any exception from TryJsoupExtract becomes an empty result, which onCreate treats as nothing
     * found and falls back to the WebView.
     */
    private suspend fun tryJsoupExtract(url: String): MediaResult = try {
        withContext(Dispatchers.IO) { TryJsoupExtract(url).extract() }
    } catch (_: Exception) {
        MediaResult(emptyList(), emptyList())
    }
}
