package app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import app.config.AppConfig
import app.datastore.getDataStoreValue
import app.datastore.queryTradedNo
import app.start.installApp
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import app.start.wechatAuthAnswer
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.wxapi.WXEntryActivity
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
import org.robolectric.shadows.ShadowToast

/** Issue 18 job 2: buy VIP with Alipay on the subscribe pages; each order is created on the stand-in and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class BuyVipTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A WeChat login (as wechat-login-steps.txt) on a phone with Alipay installed. */
    private fun logInWithAlipay(code: String) {
        newProcess(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fl_login_selected)!!.performClick()
        login.findViewById<View>(R.id.btn_login_wechat)!!.performClick()
        wechatAuthAnswer(app, code)
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(app, WXEntryActivity::class.java)).setup()
        repeat(50) { if (!login.isFinishing) runFor(100) }
        installApp(app, "com.eg.android.AlipayGphone")
    }

    /** The page SubscribeNewActivity.newIntent routes a user who is not a buy user to. */
    private fun normalPage() = Robolectric.buildActivity(
        SubscribeNormalActivity::class.java,
        SubscribeNewActivity.newIntent(app, "我的页").also { assertEquals(SubscribeNormalActivity::class.java.name, it.component!!.className) }
    ).setup().also { runFor(3000) }

    @Test
    fun alipayOrderStaysUnpaidAndVipOff() {
        logInWithAlipay("code-buy")

        val page = Robolectric.buildActivity(SubscribeNewActivity::class.java, Intent().putExtra("ext_entrance", "我的")).setup()
        runFor(3000)
        assertTrue(page.get().viewModel.skuItem.value!!.isIAP())
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(1000)
        page.get().supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(R.id.tv_privacy_confirm) }.performClick()
        runFor(6000)
        val orderNo = runBlocking { app.getDataStoreValue(queryTradedNo, "") }
        assertTrue(orderNo.isNotBlank())
        // Back from "Alipay": the resume queries the order, which the stand-in keeps unpaid.
        page.pause().resume()
        runFor(4000)
        assertFalse(AppConfig.isVip)
        assertFalse(AppConfig.loginInfo.isVip)
    }

    @Test
    fun normalPageListsTheStandInsSkusAndItsOrderStaysUnpaid() {
        logInWithAlipay("code-normal")
        val page = normalPage().get()
        assertTrue(page.productAdapter.data.isNotEmpty())
        page.findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(3000)
        // The order is made on the stand-in; the Alipay stand-in answers 4000, which ends the purchase.
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(page.viewModel.uiState.value.currentOrderNo.isBlank())
        assertFalse(AppConfig.isVip)
    }

    @Test
    fun leavingTheNormalPageWithBackCountsACloseAndReportsNoPurchase() {
        logInWithAlipay("code-leave")
        val closes = AppConfig.subCloseCount
        val page = normalPage().get()
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals(closes + 1, AppConfig.subCloseCount)
        // The close button leaves without counting.
        normalPage().get().findViewById<View>(R.id.iv_close)!!.performClick()
        assertEquals(closes + 1, AppConfig.subCloseCount)
    }

    @Test
    fun legacyPageOrdersWithAlipayAndTheOrderStaysUnpaid() {
        logInWithAlipay("code-legacy")
        val page = Robolectric.buildActivity(SubscribeActivity::class.java, SubscribeActivity.newIntent(app, "我的页")).setup()
        runFor(3000)
        page.get().findViewById<View>(R.id.llAlipay)!!.performClick()
        page.get().findViewById<View>(R.id.flSubscribe)!!.performClick()
        runFor(1000)
        page.get().supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(R.id.tv_privacy_confirm) }.performClick()
        runFor(6000)
        assertTrue(runBlocking { app.getDataStoreValue(queryTradedNo, "") }.startsWith("T"))
        page.pause().resume()
        runFor(4000)
        assertFalse(AppConfig.isVip)
    }
}
