/*
 * Drives the main screen's locked-folder flow. A test builds MainActivity and takes its single
 * MainFragment. It opens the lock dialog, finds views by fragment tag, taps the ad button and
 * plays the started ad screens through watchAd, then checks LockSettings counts and the result
 * dialog. device() puts the process in a consented state and sets DirControl so a folder needs two
 * ads, which is why one ad gives a partial result and two open the folder. The main controller is
 * shared between mainFragment and watchAd, so mainFragment must run first in each test. The last
 * test stands alone with a bare FragmentActivity and a swapped default Locale.
 */
package app.privacy

import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.config3.getLocalAdMap
import app.settings.DirControl
import app.settings.LockSettings
import app.start.consentedProcess
import app.start.runFor
import appserver.AppServer
import com.bytedance.sdk.openadsdk.PlaceholderAdActivity
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.hv.VideoListActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.ui.dialog.LockVideoDialog
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController

/**
 * A locked hot-video folder on the main screen (MainFragment.showNewLockDialog, as its
 * list's tap does): LockVideoDialog, the rewarded ad, the lock count, LockVideoResultDialog, the unlock.
 */
@RunWith(RobolectricTestRunner::class)
class LockDialogsTest {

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
        // the config the app reads: folders unlock by ads (the app's local ad-lock table), two ads a folder
        getLocalAdMap()
        AppConfig.dirControl = DirControl(unlockTime = 2)
    }


    /**
     * Set by mainFragment and used by watchAd to pause, stop and bring back the main screen around
     * the ad screens; being lateinit, calling watchAd first throws.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun mainFragment(): MainFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1000)
        // Discards whatever activities start-up launched, so later drains see only the activities
        // the test's own taps start.
        drainStarted()
        // single() fails the test if zero or several MainFragments are attached.
        return main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    private fun drainStarted(): List<String> {
        val started = ArrayList<String>()
        // Pops the started-activity queue until it yields null; the elvis return ends the loop, so
        // an empty queue gives an empty list.
        while (true) started += shadowOf(app).nextStartedActivity?.component?.className ?: return started
    }

    /** The ad screens the tap started (the rewarded ad, the dialog's closing interstitial): the user keeps them open [watchMs], then closes them. */
    private fun watchAd(watchMs: Long) {
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Comparing the set of booleans with setOf(true) fails both when any started screen is not
        // a PlaceholderAdActivity and when nothing started, since the set would then be empty.
        assertEquals(setOf(true), started.map { PlaceholderAdActivity::class.java.isAssignableFrom(Class.forName(it.component!!.className)) }.toSet())
        main.pause()
        // Each ad screen is built from its own intent in start order, so index 0 is the first ad
        // started.
        val ads = started.map { Robolectric.buildActivity(PlaceholderAdActivity::class.java, it).setup() }
        main.stop()
        // the app times the view by the wall clock (System.currentTimeMillis), the ad's load timeout by the looper's
        Thread.sleep(watchMs)
        runFor(500)
        // each closes as Android closes a screen: it pauses, the one below comes back, then it stops and ends
        for ((i, ad) in ads.withIndex().reversed()) {
            ad.get().onBackPressed()
            ad.pause()
            // Only the bottom ad, index 0 and the last one closed, uncovers the main screen, so
            // main restarts and resumes only then.
            if (i == 0) main.restart().resume()
            ad.stop().destroy()
        }
        runFor(2000)
    }

    private fun view(fragment: MainFragment, tag: String, id: Int): View =
        (fragment.childFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireDialog().findViewById(id)!!

    @Test
    fun twoWatchedAdsUnlockTheFolder() {
        val fragment = mainFragment()
        fragment.showNewLockDialog(7L, "热门合集", 0)
        runFor(500)
        assertEquals(LockVideoDialog::class.java, fragment.childFragmentManager.findFragmentByTag("lock_video")?.javaClass)
        view(fragment, "lock_video", R.id.iv_lock_ad).performClick()
        runFor(300)
        // 5500 ms of wall-clock viewing is above the five seconds the second test stays under with
        // 2000 ms.
        watchAd(5500)
        // the first ad counts; the lock transition plays, then the result dialog shows the progress
        assertEquals(1, LockSettings.getLockCount(0))
        val result = fragment.childFragmentManager.findFragmentByTag("lock_video_result")
        assertEquals(LockVideoResultDialog::class.java, result?.javaClass)
        assertEquals("90", (view(fragment, "lock_video_result", R.id.tv_unlock_percentage) as TextView).text.toString())

        // the second ad, from the result dialog, reaches the two the folder needs: the folder now opens
        view(fragment, "lock_video_result", R.id.ll_lock_video_set).performClick()
        runFor(300)
        watchAd(5500)
        assertEquals(2, LockSettings.getLockCount(0))
        // The same call on the now-unlocked folder starts VideoListActivity instead of the dialog,
        // and it must be the only activity started.
        fragment.showNewLockDialog(7L, "热门合集", 0)
        runFor(500)
        assertEquals(listOf(VideoListActivity::class.java.name), drainStarted())
    }

    @Test
    fun anAdClosedBeforeFiveSecondsCountsNothing() {
        val fragment = mainFragment()
        fragment.showNewLockDialog(8L, "最新合集", 1)
        runFor(500)
        view(fragment, "lock_video", R.id.iv_lock_ad).performClick()
        runFor(300)
        watchAd(2000)
        assertEquals(0, LockSettings.getLockCount(1))
        // A short watch changes neither the count for index 1 nor the dialogs: no result dialog is
        // added.
        assertNull(fragment.childFragmentManager.findFragmentByTag("lock_video_result"))
    }

    @Test
    fun theResultDialogOpensOnAPhoneThatWritesDecimalsWithAComma() {
        // Saved because the default Locale is JVM-wide; the finally block restores it so German
        // formatting cannot leak into later tests.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            LockVideoResultDialog().show(host.supportFragmentManager, "lock_video_result")
            runFor(500)
            // at no unlock yet the title names the unlocked size, written 23.4G whatever the language
            val title = (host.supportFragmentManager.findFragmentByTag("lock_video_result") as LockVideoResultDialog).binding!!.tvLockResultTitle.text
            // The regex requires a dot between the digits, so a title formatted as 23,4 under the
            // German default fails it.
            assertTrue(title.toString(), Regex("^已解锁\\d+\\.\\dG视频资源$").matches(title))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }
}
