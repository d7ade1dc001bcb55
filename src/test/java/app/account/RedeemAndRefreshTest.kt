/*
 * Covers the account paths other than login and purchase, against a test server started once for
 * the class. Each test starts in a fresh process, logged out, with the connectivity shadow
 * reporting an internet-capable active network. Tests that need a login assign the fixed WeChat
 * login directly instead of going through LoginActivity. Workers are driven by advancing the main
 * looper's clock, and asserts poll with runFor until the expected state appears or the rounds run
 * out.
 */
package app.account

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.billing.LoginInfo
import android.os.Looper
import androidx.work.WorkManager
import app.config.AppConfig
import app.datastore.getDataStoreValue
import app.datastore.timeQuerySku
import app.subscribe2.DailyUserInfoScheduler
import app.subscribe2.SkuConfigJob
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import billing.BillingWrapper
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.cdkey.VipRedeemActivity
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Redeeming a VIP code, the free-VIP shortcut, the user refresh and the start's workers: the stand-in grants nothing. */
@RunWith(RobolectricTestRunner::class)
class RedeemAndRefreshTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    /**
     * A getter, so every access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        newProcess(app)
        AppConfig.loginInfo = LoginInfo()
        // the phone is online (the redeem flow checks the active network's internet capability)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The capabilities are attached to whatever network activeNetwork reports, so asking for
        // the active network's capabilities finds INTERNET.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * One login value shared by the tests that need a logged-in user.
     */
    private val login = LoginInfo(platform = "wechat", platformUserId = "wx-h11", token = "t-h11", uuid = "t-h11")

    /**
     * Flattens a view tree depth-first, parent before children, so first() below finds the
     * outermost match.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Me tab (on a phone with Alipay, so the redeem entry shows) → redeem screen: empty code, then a code the server refuses. */
    @Test
    fun redeemFromTheMeTabIsRefused() {
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Launcher")
        shadowOf(app.packageManager).addActivityIfNotPresent(alipay)
        // A MAIN/LAUNCHER activity under Alipay's package makes package-manager queries find
        // Alipay as installed.
        shadowOf(app.packageManager).addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        AppConfig.loginInfo = login // as the WeChat login stores it: the redeem request needs a login
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1000)
        var tab: View? = views(main.binding!!.mainTabGroup).first { (it as? TextView)?.text == "我的" }
        // The label itself may not take clicks; climbing to the first clickable ancestor reaches
        // the view that handles the tab tap.
        while (!tab!!.isClickable) tab = tab.parent as View
        tab.performClick()
        runFor(1000)
        main.findViewById<View>(R.id.ll_vip_redeem)!!.performClick()
        // The redeem screen is built from the intent the Me tab's entry started.
        val redeem = Robolectric.buildActivity(VipRedeemActivity::class.java, nextStarted(app, VipRedeemActivity::class.java)).setup().get()

        redeem.findViewById<View>(R.id.ll_redeem_now)!!.performClick()
        runFor(300)
        // The empty field is rejected before any request, with this toast.
        assertTrue(ShadowToast.showedToast("cdKey is null or blank"))
        redeem.findViewById<EditText>(R.id.ed_vip_redeem)!!.setText("ABCD-1234")
        redeem.findViewById<View>(R.id.ll_redeem_now)!!.performClick()
        // Polls at most 50 rounds of runFor(100) for the refusal toast; the assert below fails if
        // it never came.
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != "cdeKey Redeem error") runFor(100) }
        assertEquals("cdeKey Redeem error", ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.isVip)
    }

    /** The free-VIP shortcut (ext_from=1) shows RedeemSuccessDialog and refreshes from the stand-in: no VIP. */
    @Test
    fun freeVipShortcutGrantsNothing() {
        val intent = Intent(app, MainActivity::class.java).putExtra("ext_from", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        runFor(2000)
        // RedeemSuccessDialog is looked up by its fragment tag.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("redeemSuc"))
        assertFalse(AppConfig.isVip)
    }

    /** BillingWrapper.refreshUserInfo (the DailyUserInfo worker's call) reads a logged-in user from the stand-in. */
    @Test
    fun refreshUserInfoReadsTheServersUser() {
        runFor(3000) // the start's own account requests land first (they store the guest account)
        AppConfig.loginInfo = login
        // refreshUserInfo is a suspend call, run to completion here with runBlocking.
        val answer = runBlocking { BillingWrapper.refreshUserInfo() }
        // The failure message shows the answer's status when data is null.
        assertNotNull("${answer.status}", answer.data)
        assertFalse(AppConfig.isVip)
    }

    /** The start's workers (SkuConfigJob, UserInfoJob) run ten minutes on and read the SKU list from the stand-in. */
    @Test
    fun startWorkersRunTenMinutesOn() {
        AppConfig.loginInfo = login
        SkuConfigJob.start(app)
        DailyUserInfoScheduler.start(app)
        runFor(2000)
        // The SKU job's last-run time is read from DataStore; a later value proves the job ran
        // again.
        val skuTime = { runBlocking { app.getDataStoreValue(timeQuerySku, 0L) } }
        val before = skuTime()
        // single() fails unless exactly one work item is enqueued under the unique name
        // UserInfoJob.
        val userJob = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UserInfoJob").get().single() }
        val firstRun = userJob().nextScheduleTimeMillis
        // Moves the main looper's clock ahead ten minutes, so delayed work becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        repeat(50) { if (skuTime() == before) runFor(100) }
        assertTrue(skuTime() > before)
        // Once the job has run, its next run lies at least 30 × 60,000 = 1,800,000 ms after the
        // first scheduled time.
        assertTrue(userJob().nextScheduleTimeMillis >= firstRun + 30 * 60_000)
    }
}
