package app.ads

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.ad.AdColdCacheManager
import app.ad.AdResultCallback
import app.ad.ColdAdResult
import app.config.AppConfig
import app.config.setVip
import app.datastore.save
import app.datastore.timeMainTabAdShow
import app.datastore.timeSplashAdRequest
import app.initializer.MainProcessInitializer
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.hv.bean.AdControl
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.open.OpenActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash ad (cold and hot start) and the interstitials, through the Pangle stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashAndInterstitialTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Consent given at an earlier start (its accept starts the app's init and the ad SDK); no VIP. */
    @Before
    fun consentGiven() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
        MainProcessInitializer.runDeferredStartupInitIfNeeded(app)
        runBlocking { setVip(false, app); app.save(timeMainTabAdShow, 0L) }
        until { !AppConfig.isVip }
    }

    @After
    fun adsAnswerAgain() {
        System.clearProperty("pangle.fail")
    }

    private fun until(ms: Long = 15000, done: () -> Boolean) {
        repeat((ms / 100).toInt()) { if (done()) return; runFor(100) }
        throw AssertionError("timed out")
    }

    private fun splash(intent: Intent = Intent(app, OpenActivity::class.java)) =
        Robolectric.buildActivity(OpenActivity::class.java, intent).setup().get()

    private fun adShown(open: OpenActivity) = open.binding!!.adContainer.childCount > 0

    /** Whether the app opens an ad screen within [ms]; the user closes it (back). */
    private fun interstitial(ms: Long = 3000): Boolean {
        repeat((ms / 100).toInt()) {
            val intent = shadowOf(app).nextStartedActivity
            if (intent?.component?.className == TTFullScreenVideoActivity::class.java.name) {
                Robolectric.buildActivity(TTFullScreenVideoActivity::class.java, intent).setup().apply {
                    get().onBackPressed()
                    pause().stop().destroy()
                }
                runFor(300)
                return true
            }
            if (intent == null) runFor(100)
        }
        return false
    }

    /** The main screen as the splash leaves it (its request just noted); whether its interstitial showed. */
    private fun mainScreen(): Pair<MainActivity, Boolean> {
        runBlocking { app.save(timeSplashAdRequest, System.currentTimeMillis()) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to interstitial(7000)
    }

    /** Taps the shown view with this text (or its clickable parent). */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(root)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        runFor(300)
    }

    @Test
    fun coldAndHotStartShowTheSplashAdThenGoOn() {
        val coldStart = Robolectric.buildActivity(OpenActivity::class.java, Intent(app, OpenActivity::class.java)).setup()
        val cold = coldStart.get()
        until { adShown(cold) }
        // the ad closes itself after 3 s: on to the main screen
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(app, MainActivity::class.java, 5000)).setup()
        assertTrue(cold.isFinishing)
        coldStart.pause().stop().destroy()
        // to the background and back: the hot splash (start type 1) opens on top, shows its ad and ends
        main.pause().stop()
        main.start()
        val hotIntent = nextStarted(app, OpenActivity::class.java)
        assertEquals(1, hotIntent.getIntExtra("start_type", -1))
        val hot = splash(hotIntent)
        until { adShown(hot) }
        until(5000) { hot.isFinishing }
    }

    @Test
    fun theSplashGoesOnWhenItsAdFails() {
        System.setProperty("pangle.fail", "splash")
        val open = splash()
        nextStarted(app, MainActivity::class.java, 5000)
        assertFalse(adShown(open))
        assertTrue(open.isFinishing)
    }

    @Test
    fun mainTabSwitchAndFunctionEntryShowTheirInterstitials() {
        val (main, shown) = mainScreen()
        assertTrue("main", shown)
        tap(main.binding!!.mainTabGroup, "浏览器")
        assertTrue("tab switch", interstitial())
        tap(main.binding!!.mainTabGroup, "播放器")
        interstitial(500)
        tap(main.window.decorView, "入侵抓拍")
        Robolectric.buildActivity(BaseHostActivity::class.java, nextStarted(app, BaseHostActivity::class.java)).setup()
        assertTrue("function entry", interstitial())
    }

    @Test
    fun aTabInterstitialWaitsAMinuteAfterTheLast() {
        val (main, _) = mainScreen()
        val tabs = main.binding!!.mainTabGroup
        tap(tabs, "浏览器")
        assertTrue(interstitial())
        tap(tabs, "我的")
        assertFalse(interstitial())
        // a minute later (the last show's time moved back) the next switch shows one again
        runBlocking { app.save(timeMainTabAdShow, System.currentTimeMillis() - 60_000) }
        tap(tabs, "播放器")
        assertTrue(interstitial())
    }

    @Test
    fun aVipUserSeesNoSplashAdNorInterstitial() {
        runBlocking { setVip(true, app) }
        until { AppConfig.isVip }
        val open = splash()
        nextStarted(app, MainActivity::class.java, 5000)
        assertFalse(adShown(open))
        val (main, shown) = mainScreen()
        assertFalse(shown)
        tap(main.binding!!.mainTabGroup, "浏览器")
        assertFalse(interstitial())
    }

    /** The cold-start pool takes each slot's answer from the bus and hands them on together. */
    @Test
    fun theColdStartPoolCollectsEachSlotsAnswer() {
        AppConfig.adControl = AdControl(ecpm = 100)
        var answers: Map<String, ColdAdResult>? = null
        val pool = AdColdCacheManager(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        pool.startAdRequests(object : AdResultCallback {
            override fun onResult(result: Map<String, ColdAdResult>, isAllLowEcpm: Boolean, isFromTimeout: Boolean) { answers = result }
        })
        listOf("COLD_SPLASH", "COLD_INTERACT", "COLD_REWARD").forEach { EventBus.getDefault().post(it to ColdAdResult()) }
        runFor(100)
        assertEquals(setOf("COLD_SPLASH", "COLD_INTERACT", "COLD_REWARD"), answers!!.keys)
    }
}
