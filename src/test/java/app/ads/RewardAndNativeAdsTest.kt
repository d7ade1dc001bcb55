/*
 * Tests of rewarded ads and of feed ads in lists, run on a phone-sized screen. A reward must be
 * watched past its end in both wall-clock and looper time before the folder or tool it guards
 * opens. Closing it early shows a failure toast and starts nothing. Feed ads take position three
 * in the local-video list and leave it through their dislike control, and a VIP gets none.
 * mainFragment() stores the main screen in main; watchAds() needs that stored screen to send it to
 * the background and bring it back.
 */
package app.ads

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.setVip
import app.config.ConfigLoader
import app.privacy.ui.PrivacyVideoIntentProvider
import app.start.DeviceMedia
import app.start.consentedProcess
import app.start.runFor
import appserver.AppServer
import com.bytedance.sdk.openadsdk.PlaceholderAdActivity
import com.hjq.permissions.Permission
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.hv.VideoListActivity
import com.ju.wuba.video.browser.lv.LocalVideoActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import common.LockCountStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * A rewarded ad unlocks a feature only when watched to its end (the stand-in's
 * video lasts 5 s of wall-clock time); feed ads take their list positions and leave by the dislike.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-mdpi") // a phone's screen: the tests tap and count what it shows
class RewardAndNativeAdsTest {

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
        // A process with consent given, then VIP switched off, so every test begins able to see
        // ads.
        consentedProcess(app)
        runBlocking { setVip(false, app) }
        // a new process has no feed ad pools yet (the statics outlive a test within this class)
        FeedAdPools.instances.values.toList().forEach { it.destroy() }
    }

    /**
     * Set by mainFragment(); watchAds() uses it, so a test must call mainFragment() first.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun mainFragment(): MainFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(1000)
        // Drains whatever the main screen started on its way up, so that later started() calls see
        // only what the test causes.
        started()
        return main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /**
     * Pops every queued started intent until none is left. Each call therefore also empties the
     * queue.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** The ad screens just started stay open [watchMs] of wall-clock time, then close (back), the top one first. */
    private fun watchAds(watchMs: Long) {
        // One ad screen for each intent just started, in the order they were started; at least one
        // must exist.
        val ads = started().map { Robolectric.buildActivity(PlaceholderAdActivity::class.java, it).setup() }
        assertTrue(ads.isNotEmpty())
        main.pause().stop()
        // The video's length is measured in real time, so the thread really sleeps.
        Thread.sleep(watchMs)
        runFor(watchMs + 1500) // the looper's clock too (the ad's load timeout: 6.3 s)
        // Closes from the last-started ad down. When the first ad is reached (index 0), the main
        // screen is restarted and resumed before that ad stops, as on a return to it.
        for ((i, ad) in ads.withIndex().reversed()) {
            ad.get().onBackPressed()
            ad.pause()
            if (i == 0) main.restart().resume()
            ad.stop().destroy()
        }
        runFor(1500)
    }

    private fun dialogView(fragment: MainFragment, id: Int): View =
        (fragment.childFragmentManager.findFragmentByTag("lock_video") as DialogFragment).requireDialog().findViewById(id)!!

    @Test
    fun aWatchedRewardAdUnlocksTheHomeFolder() {
        // the start's config load (deferred init runs it once a process; the statics outlive a test): the
        // folder ad lock, the one ad a folder needs, the home folders from the server
        runBlocking { ConfigLoader.init() }
        val fragment = mainFragment()
        // Waits up to 10 s for at least three folders, since position 2 is the third one.
        repeat(100) { if (fragment.mHotAdapter.items.size < 3) runFor(100) }
        val folders = fragment.requireView().findViewById<RecyclerView>(R.id.rv_hot_list)!!
        folders.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        runFor(500)
        dialogView(fragment, R.id.iv_lock_ad).performClick()
        runFor(300)
        // 5.5 s is past the ad's 5 s, so the reward is earned.
        watchAds(5500)
        // A second tap on the same folder: once unlocked, it starts the video list instead of the
        // lock dialog.
        folders.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        runFor(500)
        assertEquals(listOf(VideoListActivity::class.java.name), started().map { it.component?.className })
    }

    @Test
    fun aRewardAdClosedBeforeItsEndUnlocksNothing() {
        // the main screen's locked tool past its three free uses (MainFragment.startFun, no payment app)
        runBlocking { LockCountStore.save(app, LockCountStore.videoCount, 3) }
        val fragment = mainFragment()
        fragment.startFun("影视库", "影视库", PrivacyVideoIntentProvider(fragment))
        runFor(1000)
        // 1 s is short of the 5 s video, so the reward is not earned.
        watchAds(1000)
        // Nothing starts, because the tool stays locked.
        assertEquals(emptyList<String>(), started().map { it.component?.className })
        assertEquals("未完整观看广告，解锁失败", ShadowToast.getTextOfLatestToast())
    }

    /** The local-video list with [videos] device videos, after the user came back to it once (the pool has loaded by then). */
    private fun localVideoList(videos: Int): RecyclerView {
        val media = DeviceMedia.install()
        // The files are named v0 to v3 in the order they are added.
        repeat(videos) { media.addVideo("v$it.mp4") }
        shadowOf(app).grantPermissions(Permission.READ_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(LocalVideoActivity::class.java, LocalVideoActivity.newInstance(app)).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_video)!!
        // Waits up to 5 s for the list to show one row per video.
        repeat(50) { if (list.childCount < videos) runFor(100) }
        runFor(1000)
        // The pause and resume stand for the user's return; the pool is loaded by then, so the ad
        // row can appear.
        screen.pause().resume()
        runFor(1000)
        return list
    }

    /**
     * A row without a title view is counted as the ad.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() ?: "ad"
    }

    @Test
    fun theLocalVideoListShowsItsFeedAdAtPositionThreeAndTheDislikeRemovesIt() {
        val list = localVideoList(4)
        // The four videos are listed in reverse of their adding, with the ad placed at index 3,
        // between v1 and v0.
        assertEquals(listOf("v3", "v2", "v1", "ad", "v0"), rows(list))
        // the ad's × (the stand-in's dislike control)
        val ad = list.getChildAt(3)
        shown(ad).first { it is TextView && it.text == "×" }.performClick()
        runFor(500)
        assertEquals(listOf("v3", "v2", "v1", "v0"), rows(list))
    }

    /**
     * Collects the view and all its descendants, whether shown or not.
     */
    private fun shown(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aVipGetsNoFeedAdsInTheList() {
        runBlocking { setVip(true, app) }
        // With VIP on, the same four videos appear and no ad row is inserted.
        assertEquals(listOf("v3", "v2", "v1", "v0"), rows(localVideoList(4)))
    }
}
