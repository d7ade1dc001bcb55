package com.just.agentweb

import android.app.Activity
import android.app.Application
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AgentWeb stand-in puts a WebView into the parent, hands it the app's client and loads the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgentWebTest {

    @Test
    fun buildsWebViewInParentAndLoadsUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val client = WebViewClient()
        val agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(parent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(0xFF999999.toInt())
            .setWebViewClient(client)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .createAgentWeb()
            .ready()
            .go("https://example.com/page")

        val webView: WebView = agentWeb.webCreator.webView
        assertEquals(1, parent.childCount)
        assertEquals("https://example.com/page", shadowOf(webView).lastLoadedUrl)
        assertSame(client, shadowOf(webView).webViewClient)
        assertTrue(webView.settings.javaScriptEnabled)
        // no page history: the key is left to the activity
        assertFalse(agentWeb.handleKeyEvent(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

        agentWeb.webLifeCycle.onPause()
        agentWeb.webLifeCycle.onResume()
        agentWeb.webLifeCycle.onDestroy()
        assertEquals(null, webView.parent)
    }
}
