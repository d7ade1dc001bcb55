package com.ju.wuba.video.browser.open

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import ads.pangle.PangleAdSwitchRepository
import app.ads.AdConstants
import app.config.AppConfig
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.AppForegroundTracker
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/** The start jobs of the launcher activity: consent, the splash ad (cold, hot, failed), the return from the background. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    /** This test's application as a new process on a phone (app.start.newProcess). */
    @Before
    fun newProcess() {
        app.start.newProcess(RuntimeEnvironment.getApplication())
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): OpenActivity =
        Robolectric.buildActivity(OpenActivity::class.java, intent).setup().get().also { runFor(100) }

    /** The clock and the main looper run for [ms] or until [done]; background threads (network) get real time too. */
    private fun runFor(ms: Long, done: () -> Boolean = { false }): Boolean {
        repeat((ms / 100).toInt()) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // the clock keeps to real time: the background work the start waits for (the stand-in's answers) gets its time on a busy machine
        }
        return done()
    }

    private fun consent(activity: OpenActivity) = activity.supportFragmentManager.findFragmentByTag("privacy") as? PrivacyArgeeDialog

    private fun nextStarted(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun consentAcceptedGoesOnAndTheNextStartSkipsIt() {
        val first = launch()
        consent(first)!!.requireDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(AppConfig.isPrivacyConfirm)
        runFor(5000)
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(first.isFinishing)

        assertNull(consent(launch()))
    }

    @Test
    fun consentRefusedClosesTheApp() {
        val activity = launch()
        consent(activity)!!.requireDialog().findViewById<View>(R.id.tv_refuse)!!.performClick()
        runFor(1000)
        assertTrue(activity.isFinishing)
        assertFalse(AppConfig.isPrivacyConfirm)
        assertNull(nextStarted())
    }

    @Test
    fun coldSplashAdShowsThenTheStartGoesOnWhenItCloses() {
        AppConfig.privacyConfirm = true
        val activity = launch()
        assertTrue(runFor(2000) { activity.findViewById<ViewGroup>(R.id.adContainer)!!.childCount > 0 })
        assertEquals(AdConstants.SPLASH_COLD, activity.adIdSplash)
        assertNull(nextStarted())
        runFor(3000)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun failedSplashAdStillGoesOn() {
        AppConfig.privacyConfirm = true
        runBlocking { PangleAdSwitchRepository.setSplashEnabled(false) }
        val activity = launch()
        var next: String? = null
        assertTrue(runFor(2000) { nextStarted()?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.adContainer)!!.childCount)
        runBlocking { PangleAdSwitchRepository.setSplashEnabled(true) }
    }

    @Test
    fun returnFromTheBackgroundOpensTheHotSplash() {
        AppConfig.privacyConfirm = true
        val tracker = AppForegroundTracker()
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        tracker.onActivityStarted(main)
        tracker.onActivityStopped(main)
        tracker.onActivityStarted(main)
        val hot = shadowOf(main).nextStartedActivity
        assertEquals(OpenActivity::class.java.name, hot.component?.className)

        val splash = Robolectric.buildActivity(OpenActivity::class.java, hot).setup().get()
        assertTrue(runFor(2000) { splash.findViewById<ViewGroup>(R.id.adContainer)!!.childCount > 0 })
        assertEquals(AdConstants.SPLASH_HOT, splash.adIdSplash)
        runFor(3000)
        // without a PIN a hot start just ends its splash, uncovering the screen below
        assertTrue(splash.isFinishing)
        assertNull(nextStarted())
    }
}
