/*
 * Checks the free-use limit on the private video library tool by calling MainFragment.startFun
 * directly and collecting the screens each call starts. Before every test, the stored use count is
 * reset to zero and VIP is cleared. Each test then builds MainActivity and drains the screens its
 * start-up launched, so each open() sees only its own. The limit test also drives the rewarded-ad
 * activity's lifecycle by hand, around that of the main activity.
 */
package app.privacy

import app.config.setVip
import app.privacy.ui.PrivacyVideoIntentProvider
import app.privacy.ui.getLockCount
import app.start.consentedProcess
import app.start.runFor
import common.LockCountStore
import appserver.AppServer
import com.bytedance.sdk.openadsdk.PlaceholderAdActivity
import com.bytedance.sdk.openadsdk.TTRewardVideoActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The free uses of a locked tool (MainFragment.startFun, the entry the main screen's
 * top tools take outside the Baidu channel): three free opens, then the unlock path; VIP opens freely.
 */
@RunWith(RobolectricTestRunner::class)
class FreeLimitTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        consentedProcess(app)
        // a new install: no use counted yet, no purchase (the store outlives a test within this class)
        runBlocking {
            LockCountStore.save(app, LockCountStore.videoCount, 0)
            setVip(false, app)
        }
    }


    /**
     * Set by mainFragment(); the limit test pauses, stops and restarts it around the ad screen.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun mainFragment(): MainFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1000)
        drainStarted()
        return main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    private fun drainStarted(): List<String> {
        val started = ArrayList<String>()
        // Pops started intents until the queue is empty; an intent without a component also ends
        // the loop and returns what was collected so far.
        while (true) started += shadowOf(app).nextStartedActivity?.component?.className ?: return started
    }

    /** Taps the private video library tool once (as startTopFunction(0) does) and returns the screens it started. */
    private fun open(fragment: MainFragment): List<String> {
        fragment.startFun("影视库", "影视库", PrivacyVideoIntentProvider(fragment))
        runFor(1000)
        return drainStarted()
    }

    @Test
    fun pastThreeFreeUsesTheRewardedAdUnlocks() {
        val fragment = mainFragment()
        for (use in 1..3) {
            // Each of the three free opens starts only the library and raises the stored count by
            // one, from 1 to 3.
            assertEquals(listOf(PrivacyLibActivity::class.java.name), open(fragment))
            assertEquals(use, runBlocking { getLockCount("影视库") })
        }
        // the fourth: no payment app on the device, so the rewarded-ad unlock opens the ad
        assertEquals(listOf(TTRewardVideoActivity::class.java.name), open(fragment))
        // Being sent to the ad does not count as a use: the count stays at 3.
        assertEquals(3, runBlocking { getLockCount("影视库") })
        val ad = Robolectric.buildActivity(PlaceholderAdActivity::class.java).setup()
        Thread.sleep(5000) // the video's length in wall-clock time (the stand-in's)
        runFor(500)
        // The main activity is stopped before the ad's back press, as when the ad covers it, and
        // is brought back afterwards.
        main.pause().stop()
        // the user watches it to its end and closes it: the reward arrives and the library opens
        ad.get().onBackPressed()
        main.restart().resume()
        ad.pause().stop().destroy()
        runFor(500)
        // The reward leads to exactly one started screen, the library.
        assertEquals(listOf(PrivacyLibActivity::class.java.name), drainStarted())
    }

    @Test
    fun aVipOpensWithoutCountingUses() {
        // the purchase result as the app stores it from the user info (UserInfoUpdater)
        runBlocking { setVip(true, app) }
        val fragment = mainFragment()
        // Four opens, one past the three free ones, all reach the library, and the count stays 0.
        repeat(4) { assertEquals(listOf(PrivacyLibActivity::class.java.name), open(fragment)) }
        assertEquals(0, runBlocking { getLockCount("影视库") })
    }
}
