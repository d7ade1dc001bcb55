/*
 * Opens a web page for a search keyword, records the pages the user visits as history entries, and
 * runs media sniffing on the page. newInstance puts the URL, keyword and trace flag into extras,
 * and lazy properties read them back. init builds a SnifferWebController: its URL-change callback
 * feeds updateHistoryRecord, and a lifecycle observer forwards pause, resume and destroy to it.
 * startSnifferResource shows a loading dialog; cancelling it calls resetSniffSource and completing
 * it launches SniffCompletionTask. init must assign webManager before key events, onDestroy or any
 * sniff call use it.
 */
package com.ju.wuba.video.browser.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdConstants
import app.ads.SimpleInterAdHelper
import app.clientutil.DateFormatter
import app.clientutil.SearchKeywordExtractor
import app.datastore.DeviceStateUtil
import app.datastore.Logger2
import app.history.repo.HistoryRecordRepository
import app.media.extract.HistoryRecordTask
import app.media.extract.ResetSniffSourceAction
import extract.SniffCompletionTask
import app.media.extract.SniffSnickedAction
import app.media.extract.ToolbarClickListener
import app.sniff.AdUrlInterceptor
import app.sniff.InterceptorChain
import app.sniff.SnifferWebController
import app.sniff.StandardExtractorStrategy
import app.sniff.VideoSnifferScript
import app.sniff.WebSettingsConfigurer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.browser.vm.HistoryRecordViewModel
import com.ju.wuba.video.browser.browser.vm.HistoryRecordViewModelFactory
import com.ju.wuba.video.browser.databinding.EncryptedActivitySearchWebviewBinding
import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import com.ju.wuba.video.browser.extract.vm.ExtractViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.launch
import media.preview.WebExtractResource

class SearchWebActivity : BaseBindActivity<EncryptedActivitySearchWebviewBinding>() {
    /**
     * Created on first use, which is the first statement of init, so the ad is requested as the
     * page starts loading.
     */
    private val searchInteract by lazy { SimpleInterAdHelper(this, AdConstants.SEARCH_DETAIL_INTERACT) }

    /**
     * Assigned in init; onKeyDown, onDestroy and resetSniffSource all assume it is already set.
     */
    lateinit var webManager: SnifferWebController

    /**
     * Last URL and keyword that reached a history write, used by updateHistoryRecord to skip
     * repeats.
     */
    private var lastUrl: String? = null
    private var lastKeyword: String? = null

    // 获取 HistoryRecordViewModel
    internal val mViewModel: HistoryRecordViewModel by viewModels {
        // Both !! operators throw if the application context is missing when the view model is
        // first accessed.
        HistoryRecordViewModelFactory(HistoryRecordRepository(PrivacyPlayerApplication.context!!.applicationContext!!))
    }

    // 获取 ExtractViewModel，用于嗅探
    internal val mExtractViewModel: ExtractViewModel by viewModels()

    /**
     * Extra keys must match the ones written in newInstance.
     */
    private val initialUrl by lazy { intent.getStringExtra("EXT_URL") }
    private val initialTitle by lazy { intent.getStringExtra("EXT_TITLE") ?: "" }
    private val traceMode by lazy { intent.getBooleanExtra("EXT_TRACE", false) }

    /**
     * Cleared together with the controller's sniffer cache in resetSniffSource.
     */
    internal val mResourceList = ArrayList<WebExtractResource>()

    companion object {
        // trace defaults to false, so history is recorded unless the caller asks for trace mode.
        fun newInstance(context: Context, keyWord: String, url: String, trace: Boolean = false): Intent {
            val intent = Intent(context, SearchWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXT_URL", url)
            bundle.putString("EXT_TITLE", keyWord)
            bundle.putBoolean("EXT_TRACE", trace)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Runs when the loading dialog is cancelled, so the next sniff starts from an empty list and
     * cache. The cache step is skipped when videoSnifferManager is null.
     */
    internal fun resetSniffSource() {
        mResourceList.clear()
        webManager.videoSnifferManager?.clearCache()
    }

    internal fun sniffSnicked(dialog: ExtractLoadingDialog) {
        // Launched in lifecycleScope, so the task is cancelled if the activity is destroyed first.
        lifecycleScope.launch(block = SniffCompletionTask(this, dialog))
    }

    internal fun startSnifferResource() {
        // 显示加载对话框
        val loadingDialog = ExtractLoadingDialog.newInstance().apply {
            // The cancel action discards partial results, and the completion action gets the
            // dialog itself.
            setOnCanceled(ResetSniffSourceAction(this@SearchWebActivity))
            setOnCompleted(SniffSnickedAction(this@SearchWebActivity, this))
        }
        loadingDialog.show(supportFragmentManager, "loading")
    }

    /**
     * Checks run in order: trace mode, a repeated non-null URL, then a missing or repeated
     * keyword; only then is a record written.
     */
    internal fun updateHistoryRecord(url: String?) {
        if (traceMode) {
            Logger2.info("LOG_SEARCH", "无痕模式，不记录")
            return
        }
        if (url != null && url == lastUrl) {
            Logger2.info("LOG_SEARCH", "重复的 URL，不再记录: $url")
            return
        }
        lastUrl = url

        // The starting URL uses the keyword passed in; any other URL has its keyword parsed out of
        // the URL.
        val keyWord: String? = if (initialUrl != url) {
            SearchKeywordExtractor.extractSearchKeywordFromUrl(url.toString())
        } else initialTitle
        Logger2.info("LOG_SEARCH", "the current KeyWord is $keyWord")

        // Substring test against the previous keyword only: after "cats", a page that yields "cat"
        // is skipped, but one that yields "dogs" is written.
        if (null == keyWord || (lastKeyword?.contains(keyWord) == true)) {
            Logger2.info("LOG_SEARCH", "关键词为null，或者重复，不再记录: $url")
            return
        }
        lastKeyword = keyWord

        val formattedDate = DateFormatter.getDateString()

        lifecycleScope.launch(block = HistoryRecordTask(keyWord, url, this, formattedDate))
    }

    override fun finish() {
        super.finish()
        // Called after finish so the closing slide animation replaces the default one.
        overridePendingTransition(R.anim.anim_slide_in_from_left, R.anim.anim_slide_out_to_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        webManager.videoSnifferManager?.clearCache()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The controller gets the key first, for example to move back in web history; unhandled
        // keys fall through to the default behaviour.
        return if (webManager.handleKeyEvent(keyCode, event)) true else super.onKeyDown(keyCode, event)
    }

    override fun EncryptedActivitySearchWebviewBinding.init() {

        searchInteract.loadInterAdCallback()
        tvWebTitle.text = initialTitle

        // 初始化 SnifferWebController
        webManager = SnifferWebController(
            activity = this@SearchWebActivity,
            parent = flWebContent,
            configStrategy = if (DeviceStateUtil.isLowAndDevice()) {
                // Low-end devices get this configurer; all other devices use
                // StandardExtractorStrategy.
                WebSettingsConfigurer()
            } else {
                StandardExtractorStrategy()
            },
            interceptorChain = InterceptorChain(listOf(AdUrlInterceptor())),
            onWebViewReady = { webView -> VideoSnifferScript(webView) },
            onUrlChanged = { url -> updateHistoryRecord(url) },
            onBackFallback = {
                webManager.updateNavigationButtons(binding?.ivWebBack, binding?.ivWebForward)
            }
        )

        // 初始化 WebView 和加载 URL
        webManager.init(initialUrl.toString())
        // Sets the back and forward buttons' initial state; onBackFallback refreshes them again
        // later.
        webManager.updateNavigationButtons(binding?.ivWebBack, binding?.ivWebForward)

        // 按钮点击事件
        ivBack.setOnClickListener(ToolbarClickListener(this@SearchWebActivity, 0))
        // The integer selects which toolbar action the shared listener performs for this button.
        ivWebBack.setOnClickListener(ToolbarClickListener(this@SearchWebActivity, 1))
        ivWebForward.setOnClickListener(ToolbarClickListener(this@SearchWebActivity, 2))
        tvSearchSniffer.setOnClickListener(ToolbarClickListener(this@SearchWebActivity, 3))

        // 配置生命周期
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Each callback calls the base method first, then passes the event to the web
            // controller.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                webManager.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                webManager.onResume()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                webManager.onDestroy()
            }
        })
    }

    /**
     * Wraps startSnifferResource as a no-argument function so it can be passed where a plain
     * callback is expected.
     */
    class SnifferResourceStarter(private val activity: SearchWebActivity) : Function0<Unit> {
        override fun invoke() {
            activity.startSnifferResource()
        }
    }
}
