package app.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import app.config.AppConfig
import app.datastore.AppShortcutManager
import app.datastore.CipherHelper
import appserver.AppServer
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.open.OpenActivity
import com.ju.wuba.video.browser.open.OpenManagerActivity
import com.ju.wuba.video.browser.ui.CalculatorActivity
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

/** The launcher shortcuts the app adds: each opens the app with its start type. */
@RunWith(RobolectricTestRunner::class)
class ShortcutStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }
    }

    /**
     * Read on each use, because Robolectric gives each test a new Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The settings of this test's application, consent given at an earlier start; a phone's battery state. */
    @Before
    fun appStartedBefore() {
        newProcess(app)
        AppConfig.isPrivacyConfirm = true
        AppShortcutManager.install(app) // as the app's deferred start-up does
    }

    @Test
    fun eachShortcutOpensItsEntryOfTheMainScreen() {
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
        assertEquals(setOf("免费领会员", "卸载并清理"), shortcuts.map { it.shortLabel.toString() }.toSet())

        // free VIP: the main screen's shortcut entry (ext_from 0 runs its free-VIP flow)
        val freeVip = openShortcut("free_vip", 2)
        assertEquals(0, freeVip.getIntExtra("ext_from", -1))
        val main = start<MainActivity>(freeVip)
        runFor(2000) // the free-VIP flow asks the server for its SKUs
        // After 2 s of clock (20 runFor steps) the screen must not be finishing, so the flow has
        // not closed it.
        assertFalse(main.isFinishing)

        // uninstall and clean: the plain main screen
        val clean = openShortcut("uninstall_clean", 3)
        assertFalse(clean.hasExtra("ext_from"))
        assertFalse(clean.getBooleanExtra("ext_from_cal", false))
    }

    @Test
    fun withAPinEachShortcutGoesThroughTheCalculatorWithItsStartType() {
        // With a PIN stored (encrypted), the splash ends on the calculator instead of the main
        // screen.
        AppConfig.settingPassword = CipherHelper.encrypt("2580")
        for ((id, type, entrance) in listOf(Triple("free_vip", 2, "免费领会员"), Triple("uninstall_clean", 3, "卸载并清理"))) {
            val calculator = openShortcut(id, type, CalculatorActivity::class.java)
            assertEquals(type, calculator.getIntExtra("start_type", -1))
            assertEquals(entrance, calculator.getStringExtra("entrance"))
            assertEquals("2580", calculator.getStringExtra("password"))
        }
    }

    /** Opens the shortcut as the launcher does and plays the splash: the intent of the screen it ends on. */
    private fun openShortcut(id: String, type: Int, target: Class<*> = MainActivity::class.java): Intent {
        val shortcut = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single { it.id == id }
        // A shortcut may carry several intents; a launcher starts the last one on top of the
        // others.
        val proxy = start<OpenManagerActivity>(shortcut.intents!!.last())
        // The proxy finishes during its own start, before the splash is created.
        assertTrue(proxy.isFinishing)
        val open = next(OpenActivity::class.java)
        assertEquals(type, open.getIntExtra("start_type", -1))
        val splash = start<OpenActivity>(open)
        return next(target).also { assertTrue(splash.isFinishing) }
    }

    /**
     * setup takes the activity through create, start, resume and becoming visible, as a real start
     * does.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    private fun next(cls: Class<*>, ms: Long = 15000) = nextStarted(app, cls, ms)

}
