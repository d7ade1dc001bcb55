/*
 * Shares one device setup between two Robolectric classes. HotVideoPhone starts the AppServer once
 * per class. Before each test it resets the process, sets consent, runs the deferred start-up init
 * that fetches configs, and makes the user a VIP. openVideo walks from home to a folder's list to
 * the detail screen. Each step waits for the adapter data from the server, then passes the Intent
 * the previous screen started to the next Robolectric controller. HotVideoJobsTest checks that
 * path and the encrypted folder cache; HotVideoSaveTest continues from the detail screen to the
 * gallery and the live wallpaper.
 */
package app.hot

import android.content.Intent
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.setVip
import app.datastore.encrypt
import app.start.DeviceMedia
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import app.initializer.MainProcessInitializer
import appserver.AppServer
import com.google.gson.Gson
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.hv.VideoDetailActivity
import com.ju.wuba.video.browser.hv.VideoListActivity
import com.ju.wuba.video.browser.hv.bean.HotVideoResult
import com.ju.wuba.video.browser.hv.vm.HotVideoViewModel
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * The hot-video folders from the app's server on the home page, a folder's list, a
 * video in the pager (HotVideoJobsTest); saving one to the gallery and handing it to the live
 * wallpaper (HotVideoSaveTest). Each class runs in its own process, as a start does.
 */
abstract class HotVideoPhone {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    protected val app get() = RuntimeEnvironment.getApplication()
    private val media = DeviceMedia.install()

    @Before
    fun device() {
        newProcess(app)
        // a start after the consent: the app's deferred init fetches its configs (the hot-video folders among them)
        AppConfig.isPrivacyConfirm = true
        MainProcessInitializer.runDeferredStartupInitIfNeeded(app)
        // Runs blocking, so VIP status is stored before any screen checks it.
        runBlocking { setVip(true, app) }
    }

    protected fun until(ms: Long = 10000, done: () -> Boolean) {
        // ms / 100 tries of 100 ms each, e.g. 10000 gives 100 tries.
        for (i in 0 until ms / 100) if (done()) return else runFor(100)
        assertTrue("timed out", done())
    }

    /** The home's folders from the server; a VIP tap on 风景 opens its list, the second video opens in the pager. */
    protected fun openVideo(): ActivityController<VideoDetailActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Three folders arrive from the server, in the order the next line expects.
        until { home.mHotAdapter.items.size == 3 }
        assertEquals(listOf("热门推荐", "风景", "萌宠"), home.mHotAdapter.items.map { it.name })

        // Adapter position 1 is the second folder, 风景.
        home.requireView().findViewById<RecyclerView>(R.id.rv_hot_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The folder list is built from the Intent the tap started, so it receives exactly the
        // extras the home page put in.
        val folder = Robolectric.buildActivity(VideoListActivity::class.java, nextStarted(app, VideoListActivity::class.java)).setup()
        // The 风景 folder holds two videos; position 1 below is the second, 风景2.
        until { folder.get().mHotAdapter.data.size == 2 }
        assertEquals(listOf("风景1", "风景2"), folder.get().mHotAdapter.data.map { it.name })

        folder.get().findViewById<RecyclerView>(R.id.rv_hot_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, nextStarted(app, VideoDetailActivity::class.java)).setup()
        // currentResource is set once the detail screen has loaded the chosen video.
        until { detail.get().currentResource != null }
        return detail
    }

}

@RunWith(RobolectricTestRunner::class)
class HotVideoJobsTest : HotVideoPhone() {

    @Test
    fun homeFoldersFromTheServerOpenTheirListAndVideoForVip() {
        assertEquals("正在观看：风景2", openVideo().get().findViewById<TextView>(R.id.tv_video_info)!!.text.toString())
    }

    /** The cache the folders come from: kept encrypted; the first three entries only, highest sort first; a bad cache is no folder. */
    @Test
    fun theCacheKeepsTheFirstThreeFoldersAndABadOneGivesNone() {
        // Four folders with sort 1 to 4.
        val folders = (1..4).map { HotVideoResult(it.toLong(), "f$it", sort = it) }
        val vm = HotVideoViewModel(app)
        // The cache holds the Gson JSON encrypted with the same encrypt() extension the app uses.
        val cache = Gson().toJson(folders).encrypt()
        AppConfig.setVideoCaches(cache)
        vm.parseVideoData()
        // parseVideoData delivers asynchronously; advancing the clock lets the result reach the
        // replay cache.
        runFor(100)
        // Worked case: the first three entries, f1 to f3, are kept and f4 is dropped; ordering by
        // sort descending then gives f3, f2, f1.
        assertEquals(listOf("f3", "f2", "f1"), vm.getLocalResultFlow().replayCache.single().map { it.name })
        // Text that cannot be decrypted and parsed gives an empty list, not an exception.
        assertEquals(emptyList<HotVideoResult>(), vm.decryptAndParseList<HotVideoResult>("not a cache"))
    }
}

@RunWith(RobolectricTestRunner::class)
class HotVideoSaveTest : HotVideoPhone() {

    @Test
    fun aHotVideoSavesToTheGalleryAndGoesToTheLiveWallpaperChooser() {
        val detail = openVideo()
        detail.get().findViewById<android.view.View>(R.id.ll_save)!!.performClick()
        // Waits until the screen has shown its "save" fragment.
        until { detail.get().supportFragmentManager.findFragmentByTag("save") != null }
        // The saved video must be in the media store, and its DATA path must point at a file
        // larger than 1000 bytes.
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(File(it.getString(0)).length() > 1000)
        }

        detail.get().findViewById<android.view.View>(R.id.ll_wallpaper_set)!!.performClick()
        val started = ArrayList<Intent>()
        val change = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER"
        // Each poll drains every intent started for a result into started, since others may come
        // before the wallpaper chooser; the wait ends once a CHANGE_LIVE_WALLPAPER intent is among
        // them.
        until { generateSequence { shadowOf(detail.get()).nextStartedActivityForResult?.intent }.toCollection(started).any { it.action == change } }
        // The chooser must be preset to the app's own LiveWallPaper service.
        assertEquals(LiveWallPaper::class.java.name,
            started.first { it.action == change }.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", android.content.ComponentName::class.java)!!.className)
        // The wallpaper's video path must point at a real, non-trivial file.
        assertTrue(File(LiveWallPaper.videoPath(app)!!).length() > 1000)
    }
}
