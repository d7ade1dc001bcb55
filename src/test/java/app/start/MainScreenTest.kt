/*
 * Walks the main screen through its jobs in a fixed order on one MainActivity. startMain registers
 * storage stats, sets consent and runs the deferred initialisation before building the activity.
 * The jobs tap views found by their shown text or content description. run advances the looper in
 * 10 ms steps while sleeping the same real time, so background work can post back. nextScreen
 * reads started activities and skips the full-screen ad. assertShows builds each started screen to
 * check that it lays out content. Each job relies on what earlier ones leave, such as dismissed
 * dialogs and the selected tab.
 */
package app.start

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.AppConfig
import appserver.AppServer
import com.bytedance.sdk.openadsdk.PlaceholderAdActivity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.browser.privacy.BrowserSearchFragment
import com.ju.wuba.video.browser.extract.view.ExtractLinkActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.main.MineFragment
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.tube.view.KsTubePageActivity
import com.ju.wuba.video.browser.ui.changeicon.SetIconActivity
import com.ju.wuba.video.browser.ui.dialog.NewUserCryptDialog
import com.ju.wuba.video.browser.ui.dialog.PlayerTurialDialog
import com.ju.wuba.video.browser.ui.pw.PwGuideActivity
import app.datastore.save
import app.initializer.MainProcessInitializer
import app.datastore.timeSplashAdRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/**
 * The main screen as the launcher's start leaves it (MainActivity, the manifest's Application): its
 * bottom tabs, the home tool grid, the first-start dialogs and the tutorial, the short-drama entrance.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }
    }

    /**
     * This is a getter so that it always returns the Application of the running test.
     */
    private val appl get() = RuntimeEnvironment.getApplication()

    /** Lets the clock run [ms] in small steps, giving the app's background threads real time too. */
    private fun run(ms: Long = 500) {
        // 500 ms is 50 steps of 10 ms. A value that is not a multiple of 10 rounds up: 105 runs 11
        // steps.
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
            left -= 10
        }
    }

    /** The main screen as the first start leaves it: the consent accepted (the app's init follows it). */
    private fun startMain(): MainActivity {
        // the device's part: free space in the data folder (the app stores nothing without it)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        // as the consent's accept does
        AppConfig.isPrivacyConfirm = true
        // The deferred start-up initialisation is run by hand, after the consent flag is set and
        // before the main screen is built.
        MainProcessInitializer.runDeferredStartupInitIfNeeded(appl)
        // the splash screen notes its ad request; the main interstitial waits out what is left of it
        runBlocking { appl.save(timeSplashAdRequest, System.currentTimeMillis()) }
        // Two seconds of looper and real time let the initialisation's background work settle
        // before the activity is created.
        run(2000)
        // setup() brings the activity to resumed and visible; the run after it lets posted work
        // and fragments settle.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run()
        return main
    }

    /** The next screen the app starts, the placeholder ads it shows on the way left out. */
    private fun nextScreen(): Intent? {
        // Polls up to 40 times. An empty queue costs 100 ms a round, about 4 s in all, and then
        // null is returned. A full-screen ad intent is consumed, and the next one is read at once
        // without waiting.
        repeat(40) {
            val intent = shadowOf(appl).nextStartedActivity
            if (intent != null && intent.component?.className != TTFullScreenVideoActivity::class.java.name) return intent
            if (intent == null) run(100)
        }
        return null
    }

    /**
     * A view counts only while isShown holds for it. A hidden group is not searched, so its
     * children are skipped too.
     */
    private fun shown(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view with this text (or its clickable parent), as a user does. */
    private fun tap(root: View, text: String) {
        // Matches a TextView's text or any view's content description exactly, and first() throws
        // if no shown view matches. The loop climbs to the nearest clickable ancestor, and the !!
        // fails if it reaches the root without one.
        var view: View? = shown(root).first { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        run()
    }

    /**
     * The home tab's page is the first MainFragment among the activity's fragments.
     */
    private fun home(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.first { it is MainFragment }

    /** A started screen opens and shows its views. */
    private fun assertShows(intent: Intent) {
        // Class.forName returns Class<*>, so the cast to an Activity class for buildActivity is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        run(300)
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
        // android.R.id.content is the frame the screen's layout goes into. It must be shown and
        // hold at least one child.
        assertTrue("${cls.simpleName} shows", content.isShown && content.childCount > 0)
        // The screen is torn down in lifecycle order so that no started activity lingers into the
        // next tool.
        controller.pause().stop().destroy()
    }

    /**
     * One start of the main screen plays every job in turn: the app keeps process-wide state
     * (its start-up guards, AppConfig, data stores bound to the first Application), so each job
     * runs on the screen as the first start leaves it, as a user meets it.
     */
    @Test
    fun mainScreenJobs() {
        // The order matters: the dialogs must be gone before tabs are tapped, and the tab loop
        // ends on the home tab the tool jobs search.
        val main = startMain()
        firstStartDialogsAndTutorial(main)
        eachBottomTabShowsItsFragment(main)
        homeToolGridOpensEachTool(main)
        shortDramaEntranceOpensTheTubePageAndTheNetdiskCellNothing(main)
    }

    /** Closing the placeholder ad screen as the user does (back); it reports the close once gone. */
    private fun closeAd(ad: Intent) {
        val controller = Robolectric.buildActivity(PlaceholderAdActivity::class.java, ad).setup()
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        run()
    }

    private fun firstStartDialogsAndTutorial(main: MainActivity) {
        // the main interstitial (when its ad comes in time) closes, or its wait ends: the
        // new-user dialog follows, once
        repeat(100) {
            // Up to 100 rounds of about 100 ms each. While the crypt dialog is absent, a started
            // full-screen ad is closed, and otherwise time runs. Once the dialog is present, the
            // remaining rounds do nothing.
            if (main.supportFragmentManager.findFragmentByTag("crypt") == null) {
                shadowOf(appl).nextStartedActivity?.takeIf { it.component?.className == TTFullScreenVideoActivity::class.java.name }
                    ?.let { closeAd(it) } ?: run(100)
            }
        }
        // The cast fails the test if the dialog never appeared.
        val crypt = main.supportFragmentManager.findFragmentByTag("crypt") as NewUserCryptDialog
        assertTrue(crypt.requireDialog().isShowing)
        // The flag is expected to be cleared already while the dialog shows.
        assertFalse(AppConfig.showNewUserDialog)
        crypt.requireDialog().findViewById<View>(com.ju.wuba.video.browser.R.id.ivClose)!!.performClick()
        run()
        assertNull(main.supportFragmentManager.findFragmentByTag("crypt"))

        // the floating tutorial entrance: hidden for a user who is no VIP buyer; it opens the tutorial
        val binding = main.binding!!
        assertEquals(View.GONE, binding.flTurialEntrance.visibility)
        // The entrance is hidden, yet its click handler runs. It is clicked directly because tap
        // only finds shown views.
        binding.flTurialEntrance.performClick()
        run()
        val tutorial = main.supportFragmentManager.findFragmentByTag("turial") as PlayerTurialDialog
        assertTrue(tutorial.requireDialog().isShowing)
        tutorial.requireDialog().findViewById<View>(com.ju.wuba.video.browser.R.id.iv_close)!!.performClick()
        run()
        assertNull(main.supportFragmentManager.findFragmentByTag("turial"))
        // its close control marks the tutorial seen and keeps the entrance hidden
        binding.ivTurialClose.performClick()
        // Only the flag is checked here; the close control is clicked without running the looper.
        assertTrue(AppConfig.tutorialClick)
        assertEquals(View.GONE, binding.flTurialEntrance.visibility)
    }

    /** Tab index → page: 播放器 the home MainFragment, 浏览器 BrowserSearchFragment, 私密影视库 PrivacyVideoFragment, 我的 MineFragment. */
    private fun eachBottomTabShowsItsFragment(main: MainActivity) {
        val tabs = main.binding!!.mainTabGroup
        val names = listOf("播放器", "浏览器", "私密影视库", "我的")
        val pages = listOf(MainFragment::class.java, BrowserSearchFragment::class.java, PrivacyVideoFragment::class.java, MineFragment::class.java)
        // The order 1, 2, 3, 0 makes every tap a real change of tab. It also ends on the home tab,
        // which the later jobs need.
        for (index in listOf(1, 2, 3, 0)) {
            tap(tabs, names[index])
            assertEquals(index, main.binding!!.vpMain.currentItem)
            assertEquals(index, tabs.selectedIndex)
            // Fragments of tabs left earlier may still exist, so the lookup is by this tab's
            // class. The fragment must be resumed, with its view attached to the window.
            val fragment = main.supportFragmentManager.fragments.first { pages[index].isInstance(it) }
            assertTrue("${names[index]} shows ${pages[index].simpleName}", fragment.isResumed && fragment.requireView().isAttachedToWindow)
        }
        // Drains the intents started while switching tabs, so nextScreen in the next job sees only
        // what the tools start.
        while (shadowOf(appl).nextStartedActivity != null) Unit
    }

    private fun homeToolGridOpensEachTool(main: MainActivity) {
        val view = home(main).requireView()
        // Several tools open the same host activity, so for them only the host's class is checked.
        val tools = listOf(
            "本地视频 隐藏播放" to PrivacyLibActivity::class.java,
            "私密图库" to PrivacyLibActivity::class.java,
            "播放器加密" to PwGuideActivity::class.java,
            "伪装计算器" to SetIconActivity::class.java,
            "入侵抓拍" to BaseHostActivity::class.java,
            "视频水印" to BaseHostActivity::class.java,
            "VR播放器" to BaseHostActivity::class.java
        )
        for ((name, screen) in tools) {
            tap(view, name)
            val intent = nextScreen()
            // The tool's name is the failure message.
            assertEquals(name, screen.name, intent?.component?.className)
            assertShows(intent!!)
        }
        // The link-extract card is found by id, not by text.
        main.findViewById<View>(com.ju.wuba.video.browser.R.id.cl_extract_top)!!.performClick()
        assertEquals(ExtractLinkActivity::class.java.name, nextScreen()?.component?.className)
    }

    private fun shortDramaEntranceOpensTheTubePageAndTheNetdiskCellNothing(main: MainActivity) {
        val view = home(main).requireView()
        tap(view, "网盘")
        // The netdisk cell must start nothing, so nextScreen's full wait passes and returns null.
        assertNull(nextScreen())
        tap(view, "短剧")
        val intent = nextScreen()
        assertEquals(KsTubePageActivity::class.java.name, intent?.component?.className)
        assertShows(intent!!)
    }
}
