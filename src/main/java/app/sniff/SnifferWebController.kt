/*
 * Builds an AgentWeb-backed WebView inside a parent view and exposes navigation, lifecycle
 * forwarding, key handling and media sniffing on top of it. init must run first: it creates
 * agentWeb, applies the configuration strategy to the WebView and creates the MediaSniffer. Every
 * other method reads agentWeb and would throw before that, except sniffVideos, which does nothing
 * while the sniffer is null.
 */
package app.sniff

import com.ju.wuba.video.browser.R
import android.annotation.SuppressLint
import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient

/**
 * 网页控制器：封装 AgentWeb、状态监听、生命周期管理。
 *
 * 使用方式：
 *   val controller = SnifferWebController(this, findViewById(R.id.main_webview), WebSettingsConfigurer())
 *   controller.init("https://example.com")
 *
 */
@SuppressLint("SetJavaScriptEnabled")
class SnifferWebController(
    private val activity: Activity,
    private val parent: ViewGroup,
    private val configStrategy: ExtractorStrategy,
    @JvmField internal val interceptorChain: InterceptorChain? = null,
    @JvmField internal val onWebViewReady: ((WebView) -> VideoSnifferScript)? = null,
    @JvmField internal val onUrlChanged: ((String) -> Unit)? = null,
    @JvmField internal val onBackFallback: (() -> Unit)? = null
) {

    /**
     * Only init assigns this, because of the private setter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agentWeb: AgentWeb
        private set
    var videoSnifferManager: MediaSniffer? = null
    /**
     * 初始化 AgentWeb
     */
    fun init(url: String): AgentWeb {
        // The WebViewClient receives this controller, and DISALLOW keeps links from being handed
        // off to other apps.
        agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(parent, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(activity, R.color.purple_200))
            .setWebViewClient(AgentWebClient(this))
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW) // 禁用外跳
            .createAgentWeb()
            .ready()
            .go(url)
        // Runs after go(url), so the first load can begin before these settings are in place.
        configStrategy.apply(agentWeb.webCreator.webView)

        // 初始化视频嗅探器
        videoSnifferManager = MediaSniffer(activity, agentWeb.webCreator.webView)

        return agentWeb
    }

    /**
     * 执行嗅探
     */
    fun sniffVideos(onResult: (List<String>, List<String>) -> Unit) {
        // Skipped when init has not run, in which case onResult is never called.
        videoSnifferManager?.sniffFromPage(2000L, onResult = onResult)
    }

    /**
     * 获取是否可后退
     */

    fun canGoBack(): Boolean = agentWeb.webCreator.webView.canGoBack()

    /**
     * 获取是否可前进
     */
    fun canGoForward(): Boolean = agentWeb.webCreator.webView.canGoForward()

    /**
     * 执行返回操作（WebView内部回退）
     */
    fun goBackOrFinish(onFallback: (() -> Unit)? = null) {
        // Falls back only when the WebView has no earlier history entry, for example on the first
        // page loaded.
        val webView = agentWeb.webCreator.webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onFallback?.invoke()
        }
    }

    /**
     * 执行前进操作
     */
    fun goForward(onFallback: (() -> Unit)? = null) {
        val webView = agentWeb.webCreator.webView
        if (webView.canGoForward()) {
            webView.goForward()
        } else {
            onFallback?.invoke()
        }
    }

    /** 生命周期方法 */
    fun onResume() = agentWeb.webLifeCycle.onResume()
    /**
     * These forward to AgentWeb's WebView lifecycle and should be called from the matching
     * Activity callbacks.
     */
    fun onPause() = agentWeb.webLifeCycle.onPause()
    fun onDestroy() = agentWeb.webLifeCycle.onDestroy()

    /**
     * 处理系统返回键等 KeyEvent（交给 AgentWeb 尝试内部处理）
     * - 如果 AgentWeb 消费了该事件（返回 true），Activity 不应再处理
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return agentWeb.handleKeyEvent(keyCode, event)
    }

    /**
     * 更新导航按钮状态（外部传入 button）
     */
    fun updateNavigationButtons(backButton: ImageView?, forwardButton: ImageView?) {
        // Unavailable directions stay visible at 20% opacity instead of being hidden, and a null
        // button is skipped.
        val webView = agentWeb.webCreator.webView
        backButton?.isEnabled = webView.canGoBack()
        backButton?.alpha = if (webView.canGoBack()) 1.0f else 0.2f
        forwardButton?.isEnabled = webView.canGoForward()
        forwardButton?.alpha = if (webView.canGoForward()) 1.0f else 0.2f
    }

}
