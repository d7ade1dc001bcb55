/*
 * Shows a web page whose URL and title arrive as intent extras, hosting it in an AgentWeb instance
 * built in init and forwarding pause, resume, destroy and key events to it. newIntent packs the
 * extras, and the two lazy flags read them back when first used. If the screen was opened with the
 * policy flag, a back press records in AppConfig that the user policy was clicked, refreshes the
 * configuration and posts a SettingFlag event before finishing. Load errors are reported by the
 * nested client as a toast shown through the application context.
 */
package com.ju.wuba.video.browser.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import app.bean.SettingFlag
import app.config.AppConfig
import app.datastore.toast
import app.initializer.AdActivityManager
import app.subscribe.ViewClickHandler
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.databinding.ActivityWebviewBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import org.greenrobot.eventbus.EventBus

class NormalWebActivity : BaseBindActivity<ActivityWebviewBinding>() {

    companion object {
        /**
         * The keys "path", "title", "p" and "s" must match the reads in init and in the lazy
         * flags; both flags default to false when omitted.
         */
        fun newIntent(context: Context, url: String, title: String, clickPolicy: Boolean = false, fromSetting: Boolean = false) =
            Intent(context, NormalWebActivity::class.java).putExtra("path", url)
                .putExtra("title", title).putExtra("p", clickPolicy).putExtra("s", fromSetting)
    }

    private val webClient = WebClient()
    /**
     * Assigned only in init, so the lifecycle and key overrides below assume init has run;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb
    /**
     * Lazy, so the extra is read on first access, which here is inside the back-press callback.
     */
    private val mClickPolicy by lazy { intent.getBooleanExtra("p", false) }
    private val mFromSetting by lazy { intent.getBooleanExtra("s", false) }
    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the key first, and the activity handles it only when AgentWeb returns
        // false.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.webLifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.webLifeCycle.onResume()
    }

    override fun ActivityWebviewBinding.init() {
        ivWebBack.setOnClickListener(ViewClickHandler(this@NormalWebActivity, 10))
        // Registered without a lifecycle owner and always enabled, so every back press dispatched
        // here runs this instead of the default finish.
        onBackPressedDispatcher.addCallback {
            // The policy side effects run only for screens opened with clickPolicy true; the flags
            // are set before the refresh call and the event are issued.
            if (mClickPolicy) {
                AppConfig.clickUserPolicy = true
                AppConfig.refreshUser = true
                AdActivityManager.refreshNormalConfigurationUser()
                EventBus.getDefault().post(SettingFlag(mFromSetting))
            }
            finish()
        }
        // A missing title extra yields null, leaving the title view empty.
        tvWebTitle.text = intent.getStringExtra("title")
        // Builds the WebView inside flWebContent at full size, with a progress indicator in the
        // given colour and the custom client, then loads the path extra.
        mAgentWeb = AgentWeb.with(this@NormalWebActivity)
            .setAgentWebParent(flWebContent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this@NormalWebActivity, R.color.color_999999))
            .setWebViewClient(webClient)
            .createAgentWeb().ready().go(intent.getStringExtra("path"))
    }

    /**
     * A nested, not inner, class, so it holds no activity reference and uses the application
     * context for its toast.
     */
    class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // No toast when the application context is null; this callback can also fire for
            // failed subresources, not only the main page.
            PrivacyPlayerApplication.context?.let { ctx ->
                toast(ctx, ctx.getString(R.string.web_error))
            }
        }

    }
}
