/*
 * Drives the subscribe pages under Robolectric against a test server started once for the class.
 * Each purchase test logs in through the WeChat flow, marks a payment app as installed, opens a
 * page, taps subscribe and confirms the privacy dialog. It then checks the order or agreement
 * number stored in DataStore, and that VIP stays off. Fixed runFor waits let the SKU load, the
 * order request and the resume query land before the asserts. The system property
 * appserver.buyUser switches the server's buy-user answer for one test only.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.settings.SubControl
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ju.wuba.video.browser.buyuser.remote.BuyUserManager
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import app.datastore.getDataStoreValue
import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo
import app.start.installApp
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import app.start.wechatAuthAnswer
import app.start.wechatPayAnswer
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.wxapi.WXEntryActivity
import com.ju.wuba.video.browser.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import androidx.datastore.preferences.core.Preferences
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Buy VIP with Alipay, WeChat Pay or an auto-renew agreement on the subscribe pages; orders stay unpaid, VIP off. */
@RunWith(RobolectricTestRunner::class)
class BuyVipTest {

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

    /** A WeChat login (as wechat-login-steps.txt) on a phone with [payApp] installed. */
    private fun logIn(payApp: String) {
        // Starts from a fresh process, the same setup AccountJobsTest runs before each of its
        // tests.
        newProcess(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fl_login_selected)!!.performClick()
        login.findViewById<View>(R.id.btn_login_wechat)!!.performClick()
        wechatAuthAnswer(app, "code-buy")
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(app, WXEntryActivity::class.java)).setup()
        // Waits at most 50 rounds of runFor(100) for the login screen to finish before going on.
        repeat(50) { if (!login.isFinishing) runFor(100) }
        // Installed after the login and before any subscribe page is built, so the page sees it
        // when it sets up its pay options.
        installApp(app, payApp)
    }

    /** The page SubscribeNewActivity.newIntent routes a user who is not a buy user to. */
    private fun normalPage() = Robolectric.buildActivity(
        SubscribeNormalActivity::class.java,
        SubscribeNewActivity.newIntent(app, "我的页").also { assertEquals(SubscribeNormalActivity::class.java.name, it.component!!.className) }
    ).setup().also { runFor(3000) }

    /** Logged in with WeChat, [payApp] on the phone, the subscribe page open with the stand-in's SKUs. */
    private fun loggedInPage(payApp: String): ActivityController<SubscribeNewActivity> {
        logIn(payApp)
        // Built directly with only ext_entrance set rather than through newIntent, so this is
        // SubscribeNewActivity whatever routing newIntent would pick.
        val page = Robolectric.buildActivity(SubscribeNewActivity::class.java, Intent().putExtra("ext_entrance", "我的")).setup()
        // 3 s lets the SKU list arrive from the server before a test reads skuItem.
        runFor(3000)
        return page
    }

    /**
     * Clicks the view with that id in the first attached fragment whose view contains it.
     * firstNotNullOf throws when no fragment shows it, which fails the test.
     */
    private fun tapInDialog(page: ActivityController<SubscribeNewActivity>, id: Int) =
        page.get().supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(id) }.performClick()

    /**
     * Blocks on the DataStore read; a missing key reads as the given default.
     */
    private fun stored(key: Preferences.Key<String>) = runBlocking { app.getDataStoreValue(key, "") }

    @Test
    fun alipayOrderStaysUnpaidAndVipOff() {
        val page = loggedInPage("com.eg.android.AlipayGphone")
        // With Alipay installed, the SKU selected by default must pass isIAP for this path.
        assertTrue(page.get().viewModel.skuItem.value!!.isIAP())
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        // 1 s for the confirmation dialog to appear, then 6 s after confirming for the order
        // request to return and store its number.
        runFor(1000)
        tapInDialog(page, R.id.tv_privacy_confirm)
        runFor(6000)
        assertTrue(stored(queryTradedNo).isNotBlank())
        // Back from "Alipay": the resume queries the order, which the stand-in keeps unpaid.
        page.pause().resume()
        runFor(4000)
        // Both flags are checked: the app-wide one and the one kept inside the stored login.
        assertFalse(AppConfig.isVip)
        assertFalse(AppConfig.loginInfo.isVip)
    }

    @Test
    fun wechatPayCancelledInWechatClearsTheOrderAndVipOff() {
        val page = loggedInPage("com.tencent.mm")
        // With WeChat installed, the page's payType starts at 0 before ordering.
        assertEquals(0, page.get().viewModel.payType.value)
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(1000)
        tapInDialog(page, R.id.tv_privacy_confirm)
        runFor(6000)
        assertTrue(stored(queryTradedNo).isNotBlank())
        // Queues WeChat's user-cancel answer, then builds WXPayEntryActivity from the intent the
        // app started, as the system would deliver it.
        wechatPayAnswer(app, BaseResp.ErrCode.ERR_USER_CANCEL)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, nextStarted(app, WXPayEntryActivity::class.java)).setup()
        runFor(1000)
        // A cancelled payment clears the stored trade number instead of leaving the order pending.
        assertEquals("", stored(queryTradedNo))
        assertFalse(AppConfig.isVip)
    }

    @Test
    fun normalPageListsTheStandInsSkusAndItsOrderStaysUnpaid() {
        logIn("com.eg.android.AlipayGphone")
        val page = normalPage().get()
        // A non-empty adapter shows the server's SKUs were loaded and bound.
        assertTrue(page.productAdapter.data.isNotEmpty())
        page.findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(3000)
        // The order is made on the stand-in; the Alipay stand-in answers 4000, which ends the purchase.
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast())
        // After the failure the view model holds no current order number.
        assertTrue(page.viewModel.uiState.value.currentOrderNo.isBlank())
        assertFalse(AppConfig.isVip)
    }

    @Test
    fun renewalAgreementIsCreatedAndStaysUnsigned() {
        val page = loggedInPage("com.eg.android.AlipayGphone")
        val list = page.get().findViewById<RecyclerView>(R.id.rv_sub_sku_list)!!
        // Position 2 of the server's SKU list is the renewal SKU, and selecting it switches
        // skuItem, as the next assert checks.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(page.get().viewModel.skuItem.value!!.isRenewal())
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(1000)
        // The renewal path shows an extra dialog, confirmed with tv_confirm, before the privacy
        // dialog.
        tapInDialog(page, R.id.tv_confirm)
        runFor(500)
        tapInDialog(page, R.id.tv_privacy_confirm)
        runFor(6000)
        // A renewal stores an agreement number rather than a trade number.
        assertTrue(stored(queryAgreementNo).isNotBlank())
        // As in the Alipay test, the resume makes the page query the agreement, which the server
        // leaves unsigned.
        page.pause().resume()
        runFor(4000)
        assertFalse(AppConfig.isVip)
        assertFalse(AppConfig.loginInfo.isVip)
    }

    @Test
    fun leavingTheNormalPageWithBackCountsACloseAndReportsNoPurchase() {
        logIn("com.eg.android.AlipayGphone")
        // Counted relative to the value before the page opens, so earlier counting cannot skew the
        // check.
        val closes = AppConfig.subCloseCount
        val page = normalPage().get()
        // Back goes through the dispatcher, the same path a system back press takes to the page's
        // callbacks.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        // RESULT_CANCELED tells the caller that no purchase happened.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals(closes + 1, AppConfig.subCloseCount)
        // The close button leaves without counting.
        normalPage().get().findViewById<View>(R.id.iv_close)!!.performClick()
        assertEquals(closes + 1, AppConfig.subCloseCount)
    }

    /** Whether the loading dialog a page shows while its SKUs load is still up. */
    private fun loadingShown(page: FragmentActivity) =
        (page.supportFragmentManager.findFragmentByTag("loadingDialog") as? DialogFragment)?.dialog?.isShowing == true

    @Test
    fun theLoadingDialogClosesOnceTheSkusAreListed() {
        val page = loggedInPage("com.eg.android.AlipayGphone").get()
        // A non-null skuItem proves the SKUs arrived, and by then the loading dialog must be gone.
        assertTrue(page.viewModel.skuItem.value != null)
        assertFalse(loadingShown(page))
    }

    @Test
    fun aBuyUsersSecondPageListsTheSkusAndItsOrderStaysUnpaid() {
        // Turns on the server's buy-user answer. It is cleared in finally so later tests get a
        // normal user.
        System.setProperty("appserver.buyUser", "true")
        try {
            logIn("com.eg.android.AlipayGphone")
            // Runs the buy-user preparation the app does before its home screen, so the routing
            // below sees this user's state.
            runBlocking { BuyUserManager.prepareBeforeHome(app) }
            // This subscription control, together with the buy-user state, is what makes newIntent
            // choose SubscribeSecondActivity, as asserted next.
            AppConfig.subControl = SubControl(subType = 1)
            val intent = SubscribeNewActivity.newIntent(app, "我的页")
            assertEquals(SubscribeSecondActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(SubscribeSecondActivity::class.java, intent).setup().get()
            runFor(3000)
            assertTrue(page.productAdapter.data.isNotEmpty())
            assertFalse(loadingShown(page))
            page.findViewById<View>(R.id.btnSub)!!.performClick()
            runFor(3000)
            // As on the normal page, the payment app's answer ends the purchase with a failure
            // toast.
            assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast())
            assertFalse(AppConfig.isVip)
        } finally {
            System.clearProperty("appserver.buyUser")
            // Also resets BuyUserManager's flag, so later tests do not start as buy users.
            BuyUserManager.buyUserVisible = false
        }
    }

    @Test
    fun legacyPageOrdersWithAlipayAndTheOrderStaysUnpaid() {
        logIn("com.eg.android.AlipayGphone")
        val page = Robolectric.buildActivity(SubscribeActivity::class.java, SubscribeActivity.newIntent(app, "我的页")).setup()
        runFor(3000)
        // The legacy page takes the pay method from its own Alipay row, tapped before the
        // subscribe button.
        page.get().findViewById<View>(R.id.llAlipay)!!.performClick()
        page.get().findViewById<View>(R.id.flSubscribe)!!.performClick()
        runFor(1000)
        // tapInDialog is typed for SubscribeNewActivity controllers, so the same fragment search
        // is written out here for SubscribeActivity.
        page.get().supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(R.id.tv_privacy_confirm) }.performClick()
        runFor(6000)
        // Checks the form of the stored number as well as its presence.
        assertTrue(stored(queryTradedNo).startsWith("T"))
        page.pause().resume()
        runFor(4000)
        assertFalse(AppConfig.isVip)
    }

    @Test
    fun legacyPageListsTheStandInsSkus() {
        logIn("com.eg.android.AlipayGphone")
        val page = Robolectric.buildActivity(SubscribeActivity::class.java, SubscribeActivity.newIntent(app, "我的页")).setup()
        runFor(3000)
        // The stand-in's three main SKUs show in the page's three-SKU row.
        val row = page.get().findViewById<RecyclerView>(R.id.rvSubThree)!!
        // isShown is true only when the row and all of its ancestors are visible.
        assertTrue(row.isShown)
        // Titles are read in child layout order, so the list is compared in the order the row
        // shows them.
        val titles = (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
        assertEquals(listOf("终身会员", "年会员", "月会员"), titles)
    }
}
