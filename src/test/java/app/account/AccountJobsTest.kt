/*
 * Each test drives LoginActivity through the agreement tick and the WeChat button, then feeds
 * WeChat's answer. It builds the WXEntryActivity the app launched and waits for the login screen
 * to finish. A null code makes the authorization refused, which must leave the screen open and
 * store no login.
 */
package app.account

import android.content.Intent
import android.view.View
import app.billing.LoginInfo
import app.config.AppConfig
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import app.start.wechatAuthAnswer
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.wxapi.WXEntryActivity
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

/** WeChat login (LoginActivity -> WeChat's answer to WXEntryActivity -> the server's login stored). */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    /**
     * A getter, so every access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // Every test starts from a fresh process with an empty LoginInfo, so no login carries over
        // between tests.
        newProcess(app)
        AppConfig.loginInfo = LoginInfo()
    }

    /** LoginActivity's WeChat button (agreement ticked) and WeChat's answer, as WXEntryActivity takes it. */
    private fun loginWith(code: String?): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fl_login_selected)!!.performClick()
        login.findViewById<View>(R.id.btn_login_wechat)!!.performClick()
        wechatAuthAnswer(app, code)
        // WXEntryActivity is built from the intent the app itself started, which is how it
        // receives the answer queued just before.
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(app, WXEntryActivity::class.java)).setup()
        // Waits at most 50 rounds of runFor(100), stopping as soon as the login screen is
        // finishing.
        repeat(50) { if (!login.isFinishing) runFor(100) }
        return login
    }

    @Test
    fun wechatLoginStoresTheServersUserWithoutVip() {
        val login = loginWith("code-t1")
        assertTrue(login.isFinishing)
        val info = AppConfig.loginInfo
        assertTrue(info.isRealLogIn())
        assertEquals("微信用户", info.nickName)
        assertFalse(AppConfig.isVip)
    }

    @Test
    fun refusedAuthorizationStoresNoLogin() {
        val login = loginWith(null)
        // The extra wait gives a late answer time to close the screen before the negative checks
        // run.
        runFor(500)
        assertFalse(login.isFinishing)
        assertFalse(AppConfig.loginInfo.isRealLogIn())
    }
}
