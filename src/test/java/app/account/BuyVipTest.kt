package app.account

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
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.wxapi.WXEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 18 job 2: buy VIP with Alipay; the order is created on the stand-in and stays unpaid. */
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

    @Test
    fun alipayOrderStaysUnpaidAndVipOff() {
        newProcess(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fl_login_selected)!!.performClick()
        login.findViewById<View>(R.id.btn_login_wechat)!!.performClick()
        wechatAuthAnswer(app, "code-buy")
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(app, WXEntryActivity::class.java)).setup()
        repeat(50) { if (!login.isFinishing) runFor(100) }
        installApp(app, "com.eg.android.AlipayGphone")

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
}
