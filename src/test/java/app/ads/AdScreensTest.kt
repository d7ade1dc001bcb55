/*
 * Robolectric tests that open the main screen with its full-screen interstitial and then check
 * four things: the close button laid over the ad, the timed close of a row of ads, the two proxy
 * screens, and that a VIP gets nothing from the proxy. Every test starts in device(), which resets
 * the process, confirms privacy, runs the deferred start-up init and waits for the ad SDK. The
 * helpers build each ad screen from the intent the app has just started. A test can then tap that
 * screen or finish it while the main screen stays open.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import app.ad.AdCacheStore
import app.ad.AdManager
import app.config.AppConfig
import app.initializer.AdActivityManager
import app.initializer.MainProcessInitializer
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity
import com.ju.wuba.video.browser.a.c.GlobalAdProxyActivity
import com.ju.wuba.video.browser.hv.VideoProxyActivity
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The ad close helper and limits on the ad stand-in's screens (AdCloseHelper,
 * AdActivityManager, PopupActivityMatcher), the ad proxy screens (GlobalAdProxyActivity,
 * VideoProxyActivity).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's drawing (the transition's Lottie plays only with it)
class AdScreensTest {

    companion object {
        /**
         * It is a companion field, so it outlives each test in this class. It stays false only
         * during the first test's setup.
         */
        private var started = false

        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
        MainProcessInitializer.runDeferredStartupInitIfNeeded(app)
        // the process's start-up registers the ad-screen tracking once, with the first test's Application
        if (started) AdActivityManager.init(app)
        started = true
        // Polls at most 50 times in 100 ms steps, so the wait for the SDK is bounded at 5 s of
        // looper time. The fixed 2 s that follows runs whether or not the SDK became ready.
        repeat(50) { if (!TTAdSdk.isSdkReady()) runFor(100) }
        runFor(2000)
    }

    /** The main screen as the calculator's unlock opens it, with its interstitial's screen open. */
    private fun mainWithItsAd(): Pair<MainActivity, Activity> {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("ext_from_cal", true)).setup().get()
        // The main screen's interstitial is taken from the queue of started intents and built as a
        // real screen. A test can therefore close it apart from the main screen.
        return main to ad(nextStarted(app, TTFullScreenVideoActivity::class.java))
    }

    /**
     * After setup, 1 s runs on the looper before the caller inspects the screen.
     */
    private fun ad(intent: Intent): Activity =
        Robolectric.buildActivity(TTFullScreenVideoActivity::class.java, intent).setup().get().also { runFor(1000) }

    /**
     * Looks only at the direct children of the content frame and returns the first ImageView or
     * null. That null lets the test assert that the main screen got no such button.
     */
    private fun closeButton(activity: Activity): ImageView? =
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ImageView>().firstOrNull()
        }

    @Test
    fun theCloseButtonOnTheAdScreenClosesIt() {
        val (main, ad) = mainWithItsAd()
        // the server's switches are on: the helper adds its button over the ad; a tap closes the ad
        closeButton(ad)!!.performClick()
        assertTrue(ad.isFinishing)
        assertFalse(main.isFinishing)
        assertNull(closeButton(main))
    }

    @Test
    fun theAdsOfARowCloseThreeSecondsAfterTheFirstShows() {
        val (main, mainAd) = mainWithItsAd()
        // The first ad is finished so that the next started ad screen is the one the row helper
        // opens.
        mainAd.finish()
        // One ad key and an empty callback: the helper starts that interstitial itself.
        MultiInterAdHelper(main, listOf(AdConstants.FIRST_MAIN_INTERACT)) {}
        val ad = ad(nextStarted(app, TTFullScreenVideoActivity::class.java))
        assertFalse(ad.isFinishing)
        // The ad has already had 1 s inside ad(), so it is now 3.5 s old. That is past the 3 s
        // close, while at 1 s it was still open.
        runFor(2500)
        assertTrue(ad.isFinishing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theProxyScreensShowTheirAd() {
        // the dynamic interstitial, cached as the app does with the dynamic switch on, shows over its proxy
        AdManager.requestDynamicAdsIfNeededFirst(true)
        runFor(500)
        val proxy = Robolectric.buildActivity(GlobalAdProxyActivity::class.java).setup()
        val adScreen = Robolectric.buildActivity(TTFullScreenVideoActivity::class.java,
            nextStarted(app, TTFullScreenVideoActivity::class.java)).setup()
        assertFalse(proxy.get().isFinishing)
        // Back alone is not enough for the proxy to notice. The ad screen is also taken through
        // pause, stop and destroy before the proxy is checked.
        adScreen.get().onBackPressed()
        adScreen.pause().stop().destroy()
        runFor(500)
        assertTrue(proxy.get().isFinishing)
        // the hot-video proxy plays its transition and answers OK
        val video = Robolectric.buildActivity(VideoProxyActivity::class.java).setup().get()
        runFor(1500)
        assertTrue(video.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)
    }

    @Test
    fun aVipGetsNoAdFromTheProxy() {
        AdManager.requestDynamicAdsIfNeededFirst(true)
        runFor(500)
        // The ad must be cached first. The proxy's finishing without starting any screen then
        // comes from the VIP flag, not from an empty cache.
        assertNotNull(AdCacheStore.interstitialAd)
        AppConfig.isVip = true
        val proxy = Robolectric.buildActivity(GlobalAdProxyActivity::class.java).setup().get()
        runFor(500)
        assertTrue(proxy.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
