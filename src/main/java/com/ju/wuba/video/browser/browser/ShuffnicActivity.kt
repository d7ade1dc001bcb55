/*
 * Loads a page in an AgentWeb WebView and collects media-looking URLs in two ways: from each
 * resource request the WebView makes, and from a script injected after each page load that scans
 * the DOM and calls back through a JavaScript bridge. Both paths share the sniffedUrls set, so a
 * URL prompts the user only the first time either path adds it. A found URL opens a dialog whose
 * download button is handled by DownloadClickListener, while blob: URLs only get an explanatory
 * dialog. The agentWeb field and the scan runnable are both assigned in init.
 */
package com.ju.wuba.video.browser.browser

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.datastore.ServerUrls
import app.media.extract.DownloadClickListener
import com.ju.wuba.video.browser.databinding.ActivityShuffinicBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.just.agentweb.AgentWeb

import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * 网页媒体嗅探页：加载网页并捕获其中的媒体地址
 */
class ShuffnicActivity : BaseBindActivity<ActivityShuffinicBinding>() {
    /**
     * Assigned in init, and onDestroy reads it, so init must have run before the activity is
     * destroyed.
     */
    lateinit var agentWeb: AgentWeb

    /**
     * Builds an explicit Intent that opens this activity.
     */
    companion object LaunchHelper {
        fun newInstance(context: Context): Intent = Intent(context, ShuffnicActivity::class.java)
    }
    /**
     * Concurrent set because shouldInterceptRequest runs off the UI thread and JavaScript
     * interface calls arrive on a bridge thread. add() returning true is the only gate for showing
     * a dialog. The set is never cleared here, so each URL prompts at most once for the activity's
     * life.
     */
    val sniffedUrls = ConcurrentHashMap.newKeySet<String>()

    /** 注入 DOM 扫描脚本，每次页面加载完成后执行 */
    private lateinit var injectScan: Runnable


    /**
     * 启动系统下载器（单链接即时下载）
     */
    fun enqueueDownload(url: String, suggestedFileName: String) {
        // Any exception from parsing, building the request or enqueueing is caught and shown as a
        // long toast instead of crashing. Success shows a short toast with the file name.
        try {
            val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setTitle(suggestedFileName)
                setDescription(url)
                // 显示下载通知和完成通知
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // 放在公共外部下载目录
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, suggestedFileName)
            }
            dm.enqueue(request)
            Toast.makeText(this, "已开始下载: $suggestedFileName", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "下载失败: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 简单对话框：向用户展示并提供下载或保存 manifest 的入口（m3u8 特例）
     */
    fun showMediaDialog(url: String, source: String) {
        val isM3U8 = url.lowercase(Locale.ROOT).contains(".m3u8")
        val title = if (isM3U8) "检测到 HLS 播放列表 (.m3u8)" else "检测到媒体地址"
        val message = buildString {
            append("来源: ").append(source).append("\n")
            append(url).append("\n\n")
            append("是否下载或保存此链接？")
        }
        // The negative button has a null listener, so it only dismisses. All download behaviour
        // lives in DownloadClickListener, which receives this activity and the URL.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(if (isM3U8) "保存 manifest & 打开外部下载器" else "下载", DownloadClickListener(isM3U8, this, url))
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * blob 地址无法直接下载，仅弹框说明
     */
    internal fun showBlobHint(url: String, source: String) {
        // Offers only a dismiss button; no download is started for blob URLs.
        AlertDialog.Builder(this)
            .setTitle("检测到 blob URL")
            .setMessage(
                "检测到页面创建了 blob URL：\n" + url +
                        "\n\n说明：blob 资源通常来自页面内存或 MSE（MediaSource），无法直接通过 URL 下载。建议：\n" +
                        "1) 在页面播放视频并查看 network 面板或拦截到的分片（.ts/.mp4）地址；\n" +
                        "2) 若页面同时有 .m3u8/ts 分片，可下载 manifest 并用外部工具合并；\n" +
                        "3) 或者尝试使用 screen-recorder 录制播放内容。"
            )
            .setPositiveButton("知道了", null)
            .show()
    }

    private fun isLikelyMediaUrl(url: String): Boolean {
        val lower = url.lowercase(Locale.ROOT)
        return lower.endsWith(".mp4") ||
                lower.endsWith(".m3u8") ||
                lower.endsWith(".ts") ||
                lower.endsWith(".webm") ||
                lower.endsWith(".mkv") ||
                lower.contains("range=") && (lower.contains(".mp4") || lower.contains(".m3u8")) ||
                lower.contains("video") ||
                lower.contains("media")
    }

    /**
     * The WebView is torn down through AgentWeb's lifecycle after the activity's own onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb.webLifeCycle.onDestroy()
    }

    /**
     * 接收 JS 回传的 URL
     * type: 来源标记
     */
    inner class SnifferBridge {
        /**
         * Called from page JavaScript as AndroidSniffer.onSniff. Filters run in order: empty,
         * trimmed length under 6, blob: (hint only), data: (dropped), must parse as java.net.URL,
         * then the media tests. UI work is posted to the main thread.
         */
        @JavascriptInterface
        fun onSniff(url: String, type: String) {
            if (url.isEmpty()) return

            val clean = url.trim()

            // 基础过滤
            if (clean.length < 6) return

            // 处理 blob:
            if (clean.startsWith("blob:")) {
                // Adding before showing means a blob URL reported repeatedly shows its hint only
                // once.
                if (sniffedUrls.add(clean)) {
                    runOnUiThread {
                        // blob 通常无法直接下载，只提示
                        showBlobHint(clean, type)
                    }
                }
                return
            }

            // 忽略 data: 类纯内联
            if (clean.startsWith("data:")) return

            // 标准 URL
            try {
                // The URL constructor throws for strings with no protocol, such as "/v/a.mp4", and
                // the catch below drops them silently.
                URL(clean)  // 验证是否为 URL
                // 仅保留媒体型
                if (isLikelyMediaUrl(clean)) {
                    if (sniffedUrls.add(clean)) {
                        runOnUiThread {
                            showMediaDialog(clean, type)
                        }
                    }
                } else {
                    // 若有 m3u8 / mp4 / ts / media 等字样，可展示
                    val lower = clean.lowercase()
                    if (lower.contains(".m3u8")
                        || lower.contains(".mp4")
                        || lower.contains(".ts")
                        || lower.contains("media")
                    ) {
                        if (sniffedUrls.add(clean)) {
                            runOnUiThread {
                                showMediaDialog(clean, type)
                            }
                        }
                    }
                }
            } catch (_: Exception) {
                // 非标准 URL
            }
        }

    }

    /**
     * Builds AgentWeb full-size inside flContainer and loads the result of ServerUrls.orSetting
     * with the shown default plus a fixed file name. It then registers the bridge and sets its own
     * WebViewClient, which replaces the client held by the WebView.
     */
    override fun ActivityShuffinicBinding.init() {
        agentWeb = AgentWeb.with(this@ShuffnicActivity)
            .setAgentWebParent(
                binding?.flContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(ServerUrls.orSetting("https://vdse.bdstatic.com//") + "901367a40f9a2dcac0bdfdc54a928999.mp4")

        // 绑定 JS Bridge 名称：必须与 JS 调用一致
        agentWeb.webCreator.webView.addJavascriptInterface(SnifferBridge(), "AndroidSniffer")

        // Sniffing is passive: the request is always handed back to super, so page loading is
        // never altered.
        agentWeb.webCreator.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // A null request or URL skips sniffing entirely.
                val reqUrl = request?.url?.toString() ?: return super.shouldInterceptRequest(view, request)
                // 仅捕捉媒体资源类型
                if (isLikelyMediaUrl(reqUrl)) {
                    // 去重：如果之前已经提示过就不要重复刷屏
                    if (sniffedUrls.add(reqUrl)) {
                        // shouldInterceptRequest is not on the UI thread, so the dialog is posted
                        // there.
                        runOnUiThread {
                            showMediaDialog(reqUrl, "shouldInterceptRequest")
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Re-injects the scanner after each finished load, because a new document does not
            // keep the previous page's observer.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                injectScan.run()
            }
        }
        // 全局：任意 DOM 变化触发扫描（防抖）
        injectScan = Runnable {
            // The script throttles DOM changes so that at most one scan runs per 80 ms. scan
            // reports the src property (an absolute URL on media elements) or the raw data-src
            // attribute of elements mentioning ".mp4". send is always called with isRe true here,
            // so the 2000 ms throttle is bypassed and the type is 'dom(re)'; repeat URLs are
            // dropped natively by sniffedUrls. Bridge errors are swallowed, and a scan also runs
            // on visibilitychange and once right away.
            val js = """
(function(){
    let last=0;
    let timer=null;
    function send(url,isRe){
        const now=Date.now();
        if (!isRe && now-last<2000) return;
        last=now;
        try{AndroidSniffer.onSniff(url, isRe?'dom(re)':'dom');}catch(e){}
    }
    function scan(){
        const scanned=document.querySelectorAll('[src*=".mp4"], [data-src*=".mp4"]');
        scanned.forEach(el=>{
            const url = el.src || el.getAttribute('data-src');
            if(!url) return;
            send(url,true);
        });
    }
    function trigger(){
        if (timer)return;
        timer=setTimeout(()=>{
            timer=null;
            scan();
        },80);
    }
    new MutationObserver(trigger).observe(document.body || document.documentElement,{
        childList:true,
        subtree:true,
        attributes:true,
        characterData:false
    });
    document.addEventListener('visibilitychange',scan);
    scan();
})();""".trimIndent()
            // The result callback is null, so the script's return value is ignored.
            agentWeb.webCreator.webView.evaluateJavascript(js,null)
        }
        // Posting runs a first injection after init returns; onPageFinished repeats it for each
        // later load.
        agentWeb.webCreator.webView.post(injectScan)
    }
}
