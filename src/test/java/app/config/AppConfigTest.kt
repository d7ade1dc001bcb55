/*
 * Checks AppConfig against its real shared-preferences file. Values set through its properties
 * must land in app_config.xml under fixed keys. A stored login whose platform is not a real one is
 * reset at startup, and privacyObservable gives the current value before each later write. Every
 * test first points Utils at the fresh Robolectric application, which is how AppConfig finds its
 * context. readStoredFile then waits for pending writes and parses the file, so assertions see
 * what a new process would load.
 */
package app.config

import android.app.Application
import android.app.QueuedWork
import app.billing.LoginInfo
import com.android.internal.util.XmlUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    private val realLogin = LoginInfo(
        platform = "WECHAT",
        platformUserId = "wx-user",
        token = "token-1",
        uuid = "uuid-1",
        nickName = "nick",
    )

    /** AppConfig finds the application through Utils; each test runs in a new application. */
    @Before
    fun useThisTestsApplication() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** What a new process finds: the settings file as stored on disk, read afresh. */
    private fun readStoredFile(): Map<*, *> {
        // Blocks until queued SharedPreferences writes have reached disk; without it the file
        // could still hold the values from before the setters just called.
        QueuedWork.waitToFinish()
        val file = File(RuntimeEnvironment.getApplication().dataDir, "shared_prefs/app_config.xml")
        return FileInputStream(file).use { XmlUtils.readMapXml(it) }
    }

    @Test
    fun settingsWrittenThroughAppConfigAreOnDiskForTheNextProcess() {
        AppConfig.settingPassword = "encrypted-pw"
        AppConfig.isPrivacyConfirm = true
        AppConfig.subCloseCount = 3
        AppConfig.loginInfo = realLogin

        val stored = readStoredFile()

        assertEquals("encrypted-pw", stored["setting_password"])
        assertEquals(true, stored["privacy_confirm"])
        // The XML map keeps the written type, so this passes only if the count was stored as an
        // int.
        assertEquals(3, stored["sub_close_count"])
        // login_info is a Gson JSON string; decoding it and comparing with realLogin checks every
        // field survived the round trip.
        assertEquals(realLogin, Gson().fromJson(stored["login_info"] as String, LoginInfo::class.java))
    }

    @Test
    fun startupSanitizeDropsAStoredLoginThatIsNotReal() {
        // A copy differing only in platform: "ANONYMOUS" must count as not real, whatever the
        // token.
        AppConfig.loginInfo = realLogin.copy(platform = "ANONYMOUS")
        AppConfig.sanitizePersistedLoginSession()
        // The sanitized login is the default LoginInfo, whose token is blank, as the next line
        // checks.
        assertEquals(LoginInfo(), AppConfig.loginInfo)
        assertFalse(AppConfig.loginInfo.token.isNotBlank())

        AppConfig.loginInfo = realLogin
        // A real login is left as it was.
        AppConfig.sanitizePersistedLoginSession()
        assertEquals(realLogin, AppConfig.loginInfo)
    }

    @Test
    fun privacySubscriberGetsTheStoredValueThenEachWrite() {
        AppConfig.isPrivacyConfirm = false
        val seen = mutableListOf<Boolean>()
        // The subscriber first receives the stored false, then the true written next; disposing
        // before the assertion keeps any later emission out of seen.
        val subscription = AppConfig.privacyObservable.subscribe { seen.add(it) }
        AppConfig.privacyConfirm = true
        subscription.dispose()

        assertEquals(listOf(false, true), seen)
    }
}
