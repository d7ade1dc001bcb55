/*
 * Walks the settings screens of a freshly started process. It moves between screens by taking the
 * intent a tap started and building that activity from it. device() starts new process state,
 * marks privacy as confirmed and runs the deferred start-up, so screens behave as after consent.
 * The helpers share only the application: open pairs nextStarted with activity setup, click and
 * until give the looper time after each action, and views flattens a view tree for searching. The
 * second test covers the hidden subscription debug console, its server-backed login and orders,
 * and a WeChat answer routed to it.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.isVip
import app.datastore.ServerUrls
import app.initializer.MainProcessInitializer
import app.start.installApp
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import app.start.wechatAuthAnswer
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.collectionInfo.CollectionInfoActivity
import com.ju.wuba.video.browser.collectionInfo.CollectionInfoDetailActivity
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.SettingActivity
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity
import com.ju.wuba.video.browser.ui.mine.AboutActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity
import com.ju.wuba.video.browser.wxapi.WXEntryActivity
import com.just.agentweb.PageWebView
import kotlinx.coroutines.runBlocking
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

/** Settings from the Me tab and the subscription debug console from About. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once per class; JUnit's @BeforeClass needs the static method that @JvmStatic
            // provides.
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
        MainProcessInitializer.runDeferredStartupInitIfNeeded(app)
    }

    /**
     * Builds the activity from the intent nextStarted finds for cls, so its extras are the ones
     * the tap sent, then gives it 300 ms of looper time.
     */
    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, nextStarted(app, cls)).setup().get().also { runFor(300) }

    private fun Activity.click(id: Int) {
        // The !! fails the test at once if the screen lacks the view.
        findViewById<View>(id)!!.performClick()
        runFor(300)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun until(done: () -> Boolean) {
        // Up to 100 checks spaced by 100 ms of looper time, about ten seconds; the final assert
        // checks one last time after the last step.
        repeat(100) { if (done()) return else runFor(100) }
        assertTrue("timed out", done())
    }

    /** Me tab → 关于我们 (settings): the privacy page from the app's assets, the collection list's detail, About, the ICP link. */
    @Test
    fun settingsFromTheMeTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1000)
        // the 我的 tab, as a user taps it
        var tab: View? = views(main.binding!!.mainTabGroup).first { (it as? TextView)?.text == "我的" }
        // The text 我的 may sit on a child that is not clickable, so the loop climbs parents to the
        // clickable tab; it fails if no ancestor is clickable.
        while (!tab!!.isClickable) tab = tab.parent as View
        tab.performClick()
        runFor(1000)
        main.findViewById<View>(R.id.ll_about_us)!!.performClick()
        val setting = open(SettingActivity::class.java)

        setting.click(R.id.tv_privacy_policy)
        val web = open(NormalWebActivity::class.java)
        val page = views(web.findViewById(R.id.fl_web_content)!!).filterIsInstance<PageWebView>().single()
        // The title is read only after the page has fully loaded.
        until { page.progress == 100 }
        assertEquals("隐私政策", page.title)
        // leaving a policy page opened from the settings records it as read
        assertFalse(AppConfig.clickUserPolicy)
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppConfig.clickUserPolicy)

        setting.click(R.id.tv_user_collection)
        val collection = open(CollectionInfoActivity::class.java)
        collection.click(R.id.tv_base_info)
        val detail = open(CollectionInfoDetailActivity::class.java)
        assertEquals("基础信息", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(detail.findViewById<RecyclerView>(R.id.rv_info)!!.adapter!!.itemCount > 0)

        setting.click(R.id.tv_about_us)
        val about = open(AboutActivity::class.java)
        assertEquals("当前版本：V1.0.1", about.findViewById<TextView>(R.id.tv_version_name)!!.text.toString())
        about.click(R.id.iv_app_icon)
        // One tap on the icon leaves the push row showing.
        val push = about.findViewById<View>(R.id.csl_push)!!
        assertTrue(push.isShown)
        val before = AppConfig.isPushOpen
        about.click(R.id.csl_push)
        // The tap flips both the stored flag and the switch, so the checks hold whichever value
        // the flag started with.
        assertEquals(!before, AppConfig.isPushOpen)
        assertEquals(!before, about.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_setting_push)!!.isChecked)

        setting.click(R.id.tv_beian)
        // The ICP entry starts a view intent for a URL, not an app screen.
        val icp = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, icp.action)
        assertEquals(ServerUrls.getServerUrl(), icp.dataString)
    }

    /** About: the 7th tap on the icon opens the console; a test login, the products and an order from the server, which stays unpaid. */
    @Test
    fun subscriptionDebugConsole() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        repeat(6) { about.click(R.id.iv_app_icon) }
        // Six taps start nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).nextStartedActivity)
        // The seventh tap is the one that opens the console.
        about.click(R.id.iv_app_icon)
        val console = open(SubscriptionDebugActivity::class.java)
        val text = { id: Int -> console.findViewById<TextView>(id)!!.text.toString() }
        // The console's base URL field starts from the app's configured server URL.
        assertEquals(ServerUrls.getServerUrl(), text(R.id.et_base_url))

        // an order before any login is refused before it is sent
        console.click(R.id.btn_load_products)
        until { console.findViewById<ViewGroup>(R.id.product_container)!!.childCount > 0 }
        console.findViewById<ViewGroup>(R.id.product_container)!!.getChildAt(0).findViewById<View>(R.id.btn_create_order)!!.performClick()
        until { text(R.id.tv_error_value) == "Please login before creating an order" }

        console.click(R.id.btn_test_login)
        // Waits for both the TEST login type and a product row, since the order button below lives
        // in that row.
        until { text(R.id.tv_current_login_type) == "TEST" && console.findViewById<ViewGroup>(R.id.product_container)!!.childCount > 0 }
        console.findViewById<ViewGroup>(R.id.product_container)!!.getChildAt(0).findViewById<View>(R.id.btn_create_order)!!.performClick()
        until { text(R.id.tv_order_no_value).startsWith("P") }
        console.click(R.id.btn_refresh_user)
        until { text(R.id.tv_logs_value).contains("User info refreshed") }
        // The order stays unpaid, so both the console and the app's own check report no VIP.
        assertEquals("Normal", text(R.id.tv_vip_status_value))
        assertFalse(runBlocking { app.isVip() })

        // WeChat login: WeChat's answer goes to the console's login, not the app's own
        installApp(app, "com.tencent.mm")
        console.click(R.id.btn_wechat_login)
        assertTrue(console.findViewById<View>(R.id.tv_wechat_pending)!!.isShown)
        wechatAuthAnswer(app, "code-console")
        // Builds the WXEntryActivity that the answer started; this is the route by which the code
        // reaches the console.
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(app, WXEntryActivity::class.java)).setup()
        until { text(R.id.tv_current_login_type) == "WECHAT" && !console.findViewById<View>(R.id.tv_wechat_pending)!!.isShown }
        // The app's own login stays unset, because the console's login took the answer.
        assertFalse(AppConfig.loginInfo.isRealLogIn())
    }
}
