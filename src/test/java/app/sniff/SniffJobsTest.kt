package app.sniff

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.setVip
import app.start.DeviceMedia
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.browser.MediaExtractActivity
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.browser.ShuffnicActivity
import com.ju.wuba.video.browser.browser.common.GeneralBrowserMainFragment
import com.ju.wuba.video.browser.extract.dialog.ClipBoardRemindDialog
import com.ju.wuba.video.browser.extract.dialog.WebResourceExtractDialog
import com.ju.wuba.video.browser.extract.view.ExtractLinkActivity
import com.ju.wuba.video.browser.extract.view.ExtractSuccessActivity
import com.ju.wuba.video.browser.extract.view.VideoPreviewActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.subscribe.SubscriptionLoginRequiredDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sniffing a page, extracting from a shared link, the private library entry, the standalone sniffers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-mdpi") // a phone's screen: the tests tap and count what it shows
class SniffJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val page get() = System.getProperty("app.server.url") + "pages/video.html"
    private lateinit var media: DeviceMedia

    @Before
    fun device() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
        AppConfig.webResourceList.clear()
        media = DeviceMedia.install()
        runBlocking { setVip(false, app) }
    }

    private fun until(ms: Long = 20000, done: () -> Boolean) {
        repeat((ms / 100).toInt()) { if (done()) return; runFor(100) }
        throw AssertionError("timed out")
    }

    /** What the extraction handed to the result screen: video (0) and picture (1) file names. */
    private fun extracted() = AppConfig.webResourceList.groupBy({ it.type }, { it.url!!.substringAfterLast('/') }).mapValues { it.value.toSet() }

    private val pageMedia = mapOf(0 to setOf("clip.mp4", "stream.m3u8"), 1 to setOf("photo1.png", "photo2.jpg", "cover.png"))

    @Test
    fun sniffThePageThenSaveOneToTheGalleryAndPreviewOne() {
        val web = Robolectric.buildActivity(SearchWebActivity::class.java, SearchWebActivity.newInstance(app, "", page)).setup().get()
        until { web.webManager.agentWeb.webCreator.webView.progress == 100 }
        web.binding!!.tvSearchSniffer.performClick()
        runFor(100)
        (web.supportFragmentManager.findFragmentByTag("extract") as WebResourceExtractDialog).binding!!.tvExtract.performClick()
        val result = nextStarted(app, ExtractSuccessActivity::class.java, 20000)
        assertEquals(pageMedia, extracted())

        val screen = Robolectric.buildActivity(ExtractSuccessActivity::class.java, result).setup().visible().get()
        val list = screen.binding!!.rvExtractResourceList
        runFor(500)
        // row 0 is the video header, row 1 the first video: tick it and save it
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_check)!!.performClick()
        screen.binding!!.btnMultiSave.performClick()
        until { media.paths("video").isNotEmpty() }
        assertTrue(media.paths("video").single().endsWith("clip.mp4"))
        // ticking the section's other video too turns its header's 全选 into 取消全选
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.iv_check)!!.performClick()
        runFor(100)
        assertEquals("取消全选", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_select_all)!!.text.toString())
        // its play control opens the preview with that video
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_play)!!.performClick()
        val preview = nextStarted(app, VideoPreviewActivity::class.java)
        assertEquals(page.replace("video.html", "media/clip.mp4"), preview.getStringExtra("resource_url"))
    }

    @Test
    fun thePagesHlsVideoPlaysInThePreview() {
        val hls = page.replace("video.html", "media/stream.m3u8")
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, VideoPreviewActivity.newIntent(app, hls)).setup().visible().get()
        val player = preview.binding!!.playerView.exoPlayer
        until { player.playerError != null || player.currentPosition > 500 }
        assertNull(player.playerError)
        assertEquals(hls, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // the controller's own time labels follow the player
        val label = { id: Int -> preview.binding!!.playerView.findViewById<android.widget.TextView>(id)!!.text.toString() }
        until { label(R.id.tv_current_time) != "00:00" && label(R.id.tv_total_time) != "00:00" }
        // leaving full screen puts the video back where the screen placed it
        val shell = preview.binding!!.playerView
        val video = (shell.getChildAt(0) as android.view.ViewGroup).findViewById<android.view.View>(R.id.player_view)!!
        val place = listOf(video.top, video.bottom)
        shell.toggleFullScreen()
        runFor(100)
        shell.toggleFullScreen()
        runFor(100)
        assertEquals(place, listOf(video.top, video.bottom))
    }

    @Test
    fun aSharedLinkOnTheClipboardIsExtractedAndATextWithoutALinkIsRefused() {
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "这个视频不错 $page 快来看"))
        val screen = Robolectric.buildActivity(ExtractLinkActivity::class.java).setup().get()
        until { screen.supportFragmentManager.findFragmentByTag("clipboard") != null }
        val ask = screen.supportFragmentManager.findFragmentByTag("clipboard") as ClipBoardRemindDialog
        // the dialog and the screen show the link alone, without the words around it
        assertEquals(page, ask.binding!!.tvDesc.text.toString())
        assertEquals(page, screen.binding!!.tvExtractUrl.text.toString())
        ask.binding!!.tvCancel.performClick()
        // a text without a link: refused before anything loads
        screen.binding!!.edExtractLink.setText("这段文字里没有链接")
        screen.binding!!.llExtractBtn.performClick()
        assertNull(screen.snifferController)
        assertEquals("解析失败", (ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.text))!!.text)
        // 清空 asks about the clipboard link again; confirming extracts the linked page
        screen.binding!!.tvClipboradClear.performClick()
        runFor(100)
        (screen.supportFragmentManager.findFragmentByTag("clipboard") as ClipBoardRemindDialog).binding!!.tvConfirm.performClick()
        nextStarted(app, ExtractSuccessActivity::class.java, 20000)
        assertEquals(pageMedia, extracted())
    }

    @Test
    fun thePrivateLibraryEntryOpensTheLibraryOnlyWithVip() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        runFor(1000)
        main.binding!!.vpMain.setCurrentItem(1, false)
        runFor(1000)
        val browser = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GeneralBrowserMainFragment>().single()
        val grid = browser.requireView().findViewById<RecyclerView>(R.id.rv_recommendList)!!
        while (shadowOf(app).nextStartedActivity != null) Unit
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runFor(1000)
        // no VIP: the subscription entry (its login first), no library
        assertNotNull(main.supportFragmentManager.fragments.filterIsInstance<SubscriptionLoginRequiredDialog>().singleOrNull())
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == PrivacyLibActivity::class.java.name })
        // VIP (set by this test's own call): the video library opens
        runBlocking { setVip(true, app) }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("EXT_VIDEO", nextStarted(app, PrivacyLibActivity::class.java).getStringExtra("type"))
    }

    @Test
    fun theStandaloneExtractAndSnifferScreensWorkWhenStarted() {
        Robolectric.buildActivity(MediaExtractActivity::class.java).setup()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片 1 张，视频 0 个", ShadowToast.getTextOfLatestToast())

        Robolectric.buildActivity(ShuffnicActivity::class.java).setup()
        until { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runFor(100)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val request = (0L..9L).mapNotNull { downloads.getRequest(it) }.single()
        assertTrue(shadowOf(request).uri.toString().endsWith("/901367a40f9a2dcac0bdfdc54a928999.mp4"))
    }

    @Test
    fun theSnifferKeepsMediaUrlsAndDropsLogsStatsGifsAndOtherSchemes() {
        val sniffer = MediaSniffer(app, WebView(app))
        listOf("http://h/v/a.mp4?t=1", "https://h/live/b.M3U8", "http://h/log/c.mp4", "http://h/stat/d.mp4", "ftp://h/e.mp4",
            "http://h/p/f.jpg", "http://h/p/g.gif", "https://h/p/h.PNG", "http://h/page.html").forEach(sniffer::tryDetectFromRequest)
        assertEquals(setOf("http://h/v/a.mp4?t=1", "https://h/live/b.M3U8"), sniffer.videoUrls)
        assertEquals(setOf("http://h/p/f.jpg", "https://h/p/h.PNG"), sniffer.imageUrls)
        // the page script's value (JSON-encoded, as a WebView hands it) joins them; only http(s) entries count
        var found: Pair<List<String>, List<String>>? = null
        SniffResultCallback({ images, videos -> found = images to videos }, sniffer)
            .onReceiveValue("\"{\\\"images\\\":[\\\"http://h/p/i.webp\\\",\\\"data:x\\\"],\\\"videos\\\":[\\\"blob:y\\\",\\\"http://h/v/a.mp4?t=1\\\"]}\"")
        assertEquals(listOf("http://h/p/f.jpg", "https://h/p/h.PNG", "http://h/p/i.webp") to listOf("http://h/v/a.mp4?t=1", "https://h/live/b.M3U8"), found)
    }
}
