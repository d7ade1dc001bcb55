package app.account

import android.content.Intent
import android.view.View
import app.config.AppConfig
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
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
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
import org.robolectric.android.controller.ActivityController

/** Issue 18 job 2: buy VIP with Alipay, WeChat Pay or an auto-renew agreement; orders stay unpaid, VIP off. */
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

    /** Logged in with WeChat, [payApp] on the phone, the subscribe page open with the stand-in's SKUs. */
    private fun loggedInPage(payApp: String): ActivityController<SubscribeNewActivity> {
        newProcess(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fl_login_selected)!!.performClick()
        login.findViewById<View>(R.id.btn_login_wechat)!!.performClick()
        wechatAuthAnswer(app, "code-buy")
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(app, WXEntryActivity::class.java)).setup()
        repeat(50) { if (!login.isFinishing) runFor(100) }
        installApp(app, payApp)
        val page = Robolectric.buildActivity(SubscribeNewActivity::class.java, Intent().putExtra("ext_entrance", "我的")).setup()
        runFor(3000)
        return page
    }

    private fun tapInDialog(page: ActivityController<SubscribeNewActivity>, id: Int) =
        page.get().supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(id) }.performClick()

    private fun stored(key: Preferences.Key<String>) = runBlocking { app.getDataStoreValue(key, "") }

    @Test
    fun alipayOrderStaysUnpaidAndVipOff() {
        val page = loggedInPage("com.eg.android.AlipayGphone")
        assertTrue(page.get().viewModel.skuItem.value!!.isIAP())
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(1000)
        tapInDialog(page, R.id.tv_privacy_confirm)
        runFor(6000)
        assertTrue(stored(queryTradedNo).isNotBlank())
        // Back from "Alipay": the resume queries the order, which the stand-in keeps unpaid.
        page.pause().resume()
        runFor(4000)
        assertFalse(AppConfig.isVip)
        assertFalse(AppConfig.loginInfo.isVip)
    }

    @Test
    fun wechatPayCancelledInWechatClearsTheOrderAndVipOff() {
        val page = loggedInPage("com.tencent.mm")
        assertEquals(0, page.get().viewModel.payType.value)
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(1000)
        tapInDialog(page, R.id.tv_privacy_confirm)
        runFor(6000)
        assertTrue(stored(queryTradedNo).isNotBlank())
        wechatPayAnswer(app, BaseResp.ErrCode.ERR_USER_CANCEL)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, nextStarted(app, WXPayEntryActivity::class.java)).setup()
        runFor(1000)
        assertEquals("", stored(queryTradedNo))
        assertFalse(AppConfig.isVip)
    }

    @Test
    fun renewalAgreementIsCreatedAndStaysUnsigned() {
        val page = loggedInPage("com.eg.android.AlipayGphone")
        val list = page.get().findViewById<RecyclerView>(R.id.rv_sub_sku_list)!!
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(page.get().viewModel.skuItem.value!!.isRenewal())
        page.get().findViewById<View>(R.id.btn_sub)!!.performClick()
        runFor(1000)
        tapInDialog(page, R.id.tv_confirm)
        runFor(500)
        tapInDialog(page, R.id.tv_privacy_confirm)
        runFor(6000)
        assertTrue(stored(queryAgreementNo).isNotBlank())
        page.pause().resume()
        runFor(4000)
        assertFalse(AppConfig.isVip)
        assertFalse(AppConfig.loginInfo.isVip)
    }
}
