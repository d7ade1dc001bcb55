/*
 * Tests of the browser run on a phone-sized screen against a local test server whose URL is read
 * from a system property. They cover searching and typed addresses, the ad interceptor, one
 * history record per search, a recommended site, incognito browsing and the history list's day
 * grouping. Each test starts from a new process with an empty history database. Pages are opened
 * as real screens built from the intents that search or tap produces. Each page is polled until it
 * reports full progress or the title the test expects.
 */
package app.browser

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.clientutil.DateFormatter
import app.config.AppConfig
import app.history.repo.HistoryRecordRepository
import app.initializer.MainProcessInitializer
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.browser.SearchInputActivity
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.browser.privacy.BrowserSearchFragment
import com.ju.wuba.video.browser.browser.room.HistoryRecordsDatabase
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread

/** Search and typed URLs, the recommended sites, incognito browsing, history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-mdpi") // a phone's screen: the tests tap and count what it shows
class BrowserJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * !! throws if the server has not set the property; the tests append paths straight onto this
     * value.
     */
    private val server get() = System.getProperty(AppServer.URL_PROPERTY)!!

    @Before
    fun phone() {
        newProcess(app)
        // the history database is a singleton that outlives a test in this JVM: each test starts with none
        thread { HistoryRecordsDatabase.getInstance(app).clearAllTables() }.join()
    }

    private fun until(what: String, done: () -> Boolean) {
        // Polls for at most 150 rounds of 100 ms, so 15 s of looper time.
        repeat(150) { if (done()) return; runFor(100) }
        throw AssertionError("timed out: $what")
    }

    /**
     * Takes the first value of the history flow and flattens its day groups into one list of
     * records.
     */
    private fun records() = runBlocking { HistoryRecordRepository(app).historyGroups.first() }.flatMap { it.records }

    /**
     * A view that is not shown is dropped together with its whole subtree.
     */
    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(root: View, text: String) {
        // first throws if no shown TextView has exactly this text; the climb then seeks a
        // clickable ancestor.
        var view: View? = shown(root).first { (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        runFor(300)
    }

    /** The main screen after the consent, on its browser tab. */
    private fun browserTab(): BrowserSearchFragment {
        AppConfig.isPrivacyConfirm = true
        // Consent is set before the deferred init runs, which lets the init proceed.
        MainProcessInitializer.runDeferredStartupInitIfNeeded(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(500)
        tap(main.window.decorView, "浏览器")
        return main.supportFragmentManager.fragments.first { it is BrowserSearchFragment } as BrowserSearchFragment
    }

    /** Search input with [text] typed and its search button pressed: the browser screen it starts. */
    private fun search(input: Intent, text: String): Intent {
        val screen = Robolectric.buildActivity(SearchInputActivity::class.java, input).setup().get()
        screen.binding!!.edSearchKey.setText(text)
        runFor(700) // the button takes no second tap within 600 ms of the clock's start
        screen.binding!!.tvStartSearch.performClick()
        return nextStarted(app, SearchWebActivity::class.java)
    }

    private fun open(intent: Intent): SearchWebActivity {
        val screen = Robolectric.buildActivity(SearchWebActivity::class.java, intent).setup().get()
        // The page counts as loaded at progress 100.
        until("the page loads") { screen.webManager.agentWeb.webCreator.webView.progress == 100 }
        return screen
    }

    private val SearchWebActivity.page get() = webManager.agentWeb.webCreator.webView

    @Test
    fun searchLoadsTheResultPageBlocksAdsAndWritesHistory() {
        val input = Robolectric.buildActivity(SearchInputActivity::class.java, SearchInputActivity.newInstance(app)).setup().get()
        assertFalse("an empty search is refused", input.binding!!.tvStartSearch.isEnabled)
        val intent = search(SearchInputActivity.newInstance(app), "猫")
        // Search words are sent as the wd query of the server's s path.
        assertEquals("${server}s?wd=猫", intent.getStringExtra("EXT_URL"))
        val screen = open(intent)
        assertEquals("猫_搜索", screen.page.title)
        // One search gives exactly one record, titled with the words.
        until("history written") { records().map { it.title } == listOf("猫") }
        // the page's interceptor chain answers ad addresses with an empty body and lets the rest load
        val chain = screen.webManager.interceptorChain!!
        // A non-null answer means the address was blocked, whether it is on this server or a
        // third-party ad host. Null for the media file means it loads as usual.
        assertNotNull(chain.proceed("${server}pages/ads.js"))
        assertNotNull(chain.proceed("https://x.doubleclick.net/p"))
        assertNull(chain.proceed("${server}pages/media/clip.mp4"))
    }

    @Test
    fun oneSearchIsOneRecordWhereverItsPagesGo() {
        val screen = open(search(SearchInputActivity.newInstance(app), "猫"))
        // Reload, a link and going back all stay inside one search and must not add records.
        screen.page.reload()
        runFor(500)
        // a link from the results (no search words in its URL), then back to the results
        screen.page.loadUrl("${server}pages/video.html")
        until("the linked page loads") { screen.page.title == "测试视频页" }
        screen.page.goBack()
        until("back on the results") { screen.page.title == "猫_搜索" }
        assertEquals(listOf("猫"), records().map { it.title })
    }

    @Test
    fun typedAddressOpensAsItIs() {
        val url = "${server}pages/video.html"
        val intent = search(SearchInputActivity.newInstance(app), url)
        assertEquals(url, intent.getStringExtra("EXT_URL"))
        // A typed address carries an empty title.
        assertEquals("", intent.getStringExtra("EXT_TITLE"))
    }

    @Test
    fun recommendedSiteOpensOnThisMachine() {
        tap(browserTab().requireView(), "知乎")
        val intent = nextStarted(app, SearchWebActivity::class.java)
        // The recommended site opens the server's root, not the public site.
        assertEquals(server, intent.getStringExtra("EXT_URL"))
        assertEquals("推荐站点", open(intent).page.title)
    }

    @Test
    fun incognitoTabBrowsesWithoutHistory() {
        val tab = browserTab()
        tap(tab.requireView(), "无痕浏览")
        tab.binding!!.searchView.performClick()
        val input = nextStarted(app, SearchInputActivity::class.java)
        // The incognito tab passes its trace flag to the search input, and the search hands it on
        // as EXT_TRACE.
        assertTrue(input.getBooleanExtra("trace", false))
        val intent = search(input, "${server}pages/video.html")
        assertTrue(intent.getBooleanExtra("EXT_TRACE", false))
        assertEquals("测试视频页", open(intent).page.title)
        runFor(1000)
        // After the page loads and 1 s more, no record has been written.
        assertTrue(records().isEmpty())
    }

    @Test
    @Config(qualifiers = "w412dp-h915dp-mdpi") // a tall phone: the four days and their pages fit without scrolling
    fun historyListsDaysNewestFirstAndOpensAnEntry() {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        fun daysAgo(n: Int) = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -n) }.time)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // earlier this year (on 1-2 January a day of last year), last year, yesterday, today
        val days = listOf(if (daysAgo(2).startsWith("$year")) "$year-01-01" else daysAgo(2), "${year - 1}-06-15", daysAgo(1), daysAgo(0))
        val repository = HistoryRecordRepository(app)
        // One record per day, titled with its day and all opening the same page.
        runBlocking { days.forEach { repository.insertGroupWithRecords(it, listOf(HistoryRecord(0, "页$it", "${server}pages/video.html"))) } }
        val tab = browserTab()
        tap(tab.requireView(), "历史记录")
        val labels = { shown(tab.requireView()).filter { it.id == R.id.tv_date }.map { (it as TextView).text.toString() } }
        until("the days listed") { labels().size == 4 }
        // The yyyy-MM-dd strings sort as dates, so sorting them in descending order gives the
        // newest day first.
        assertEquals(days.sortedDescending().map { DateFormatter.formatDisplayDate(it) }, labels())
        assertEquals("今天", labels().first())
        // Taps today's record, and its URL and title must reach the browser screen.
        tap(tab.requireView(), "页${days.last()}")
        val intent = nextStarted(app, SearchWebActivity::class.java)
        assertEquals("${server}pages/video.html", intent.getStringExtra("EXT_URL"))
        assertEquals("页${days.last()}", intent.getStringExtra("EXT_TITLE"))
    }
}
