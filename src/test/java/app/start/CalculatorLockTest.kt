/*
 * Drives the calculator disguise under Robolectric, against the app server started once for the
 * class. Each test seeds only the process-wide settings it needs, such as consent, an encrypted
 * PIN or the intrusion switch, then builds a screen with start. It follows the app to the activity
 * it launches next with next, and presses calculator buttons through keys, which maps characters
 * to button ids. Assertions read the extras of started intents, the stored PIN decrypted back, and
 * the text on the calculator's display.
 */
package app.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.config.AppConfig
import app.datastore.CipherHelper
import app.media.IntrusionSettings
import app.video.browser.AppEnv
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.open.CalculatorEntryActivity
import com.ju.wuba.video.browser.open.OpenActivity
import com.ju.wuba.video.browser.ui.CalculatorActivity
import com.ju.wuba.video.browser.ui.changeicon.SetIconActivity
import com.ju.wuba.video.browser.ui.changeicon.SetIconDialog
import com.ju.wuba.video.browser.ui.nu.FirstSetIconActivity
import com.ju.wuba.video.browser.ui.pw.PwGuideActivity
import com.ju.wuba.video.browser.ui.pw.PwSetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File

/** The calculator disguise: PIN set in the app, start from the launcher, sums, unlock. */
@RunWith(RobolectricTestRunner::class)
class CalculatorLockTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }
    }

    /**
     * This is a getter, not a stored value, because Robolectric builds a new Application for each
     * test. Reading it every time keeps the helpers on the current test's instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** This test's application as a new process on a phone. */
    @Before
    fun newProcess() {
        newProcess(app)
    }

    @Test
    fun pinSetInTheAppSendsTheNextLauncherStartToTheCalculatorWhoseRightPinUnlocks() {
        AppConfig.isPrivacyConfirm = true // the consent of the first start
        val guide = start<PwGuideActivity>(PwGuideActivity.newIntent(app))
        guide.findViewById<View>(R.id.tv_setting_password)!!.performClick()
        val set = start<PwSetActivity>(next(PwSetActivity::class.java))
        val code = set.findViewById<ViewGroup>(R.id.password_view)!!
        (0 until code.childCount).map { code.getChildAt(it) }.filterIsInstance<EditText>().single().setText("123456")
        // Filling the single EditText with all six digits finishes the first PIN. The icon setup
        // is the next screen, and the PIN is already stored encrypted, so decrypting it gives back
        // 123456.
        assertEquals(FirstSetIconActivity::class.java.name, next(FirstSetIconActivity::class.java).component!!.className)
        assertEquals("123456", CipherHelper.decrypt(AppConfig.settingPassword))

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() checks that exactly one launcher entry exists before any icon is chosen. The
        // class name is then set on the intent, because a bare ACTION_MAIN intent names no
        // activity for buildActivity.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(OpenActivity::class.java.name, entry.name)
        start<OpenActivity>(launcher.setClassName(entry.packageName, entry.name))
        val calculator = start<CalculatorActivity>(next(CalculatorActivity::class.java))
        // The PIN followed by = is the unlock. The calculator finishes itself and opens
        // MainActivity with ext_from_cal set to true.
        keys(calculator, "123456=")

        assertTrue(calculator.isFinishing)
        assertTrue(next(MainActivity::class.java).getBooleanExtra("ext_from_cal", false))
    }

    @Test
    fun aLaterPinIsConfirmedBeforeItIsSavedAndGoingBackSavesNothing() {
        // A stored PIN with the first-setting flag cleared puts PwSetActivity in its change mode.
        // In that mode a new code waits for the encrypt_suc fragment instead of being saved at
        // once.
        AppConfig.settingPassword = CipherHelper.encrypt("123456")
        AppConfig.firstSettingPassword = false
        val set = start<PwSetActivity>(Intent(app, PwSetActivity::class.java))
        val code = (set.findViewById<ViewGroup>(R.id.password_view)!!).let { v ->
            (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<EditText>().single()
        }
        code.setText("654321")
        // The confirmation fragment appears only after the main looper has run, so time is
        // advanced before looking it up.
        runFor(100)
        // This is a local function rather than a val, so each call looks the fragment up afresh.
        // The second call then finds the dialog shown for the second entry, not the first one's
        // view.
        fun confirm() = set.supportFragmentManager.findFragmentByTag("encrypt_suc")!!.requireView()
        // Going back leaves the old PIN stored. The same code is typed again to bring up a new
        // confirmation.
        confirm().findViewById<View>(R.id.tv_reback)!!.performClick()
        assertEquals("123456", CipherHelper.decrypt(AppConfig.settingPassword))

        code.setText("654321")
        runFor(100)
        confirm().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals("654321", CipherHelper.decrypt(AppConfig.settingPassword))
        // The result is unused; the call only checks that the calculator is the screen started
        // after confirming.
        next(CalculatorActivity::class.java)
    }

    @Test
    fun theCalculatorIconChosenInTheAppStartsTheDisguiseThroughItsOwnEntry() {
        AppConfig.isPrivacyConfirm = true
        AppConfig.settingPassword = CipherHelper.encrypt("2580")
        val page = start<SetIconActivity>(SetIconActivity.newIntent(app))
        page.findViewById<View>(R.id.rlChooseIcon)!!.performClick()
        // Fragment transactions commit asynchronously, so the looper is drained before the dialog
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (page.supportFragmentManager.findFragmentByTag("changeIcon") as SetIconDialog).requireDialog()
        // The search covers every descendant of the dialog's window, hidden or not. The loop below
        // climbs from the matching label to its first clickable ancestor, which is the view that
        // takes the tap.
        var item: View? = shown(dialog.window!!.decorView).first { (it as? TextView)?.text == "计算器" }
        while (!item!!.isClickable) item = item.parent as View
        item.performClick()
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        // After the choice exactly one launcher entry remains, and it is the activity-alias. Its
        // name is the alias, while targetActivity is the class that actually runs.
        assertEquals("com.ju.wuba.video.browser.open.CalculatorEntryAlias", entry.name)
        assertEquals(CalculatorEntryActivity::class.java.name, entry.targetActivity)
        start<CalculatorEntryActivity>(launcher.setClassName(entry.packageName, entry.name))
        val calculator = next(CalculatorActivity::class.java)
        // The entry passes the stored PIN, decrypted, to the calculator together with start type
        // 0.
        assertEquals("2580", calculator.getStringExtra("password"))
        assertEquals(0, calculator.getIntExtra("start_type", -1))
    }

    @Test
    fun aWrongPinIsJustANumberAndTheIntrusionCaptureTakesItsPhoto() {
        AppEnv.init(app) // as the app's start-up does once consent is given
        IntrusionSettings.putIntrusionEnable(true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric's camera shadow lists no cameras unless told to, so a front-facing one is
        // registered for the capture to use.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val calculator = start<CalculatorActivity>(CalculatorActivity.newIntent(app, "123456", false, 0, "app启动"))

        keys(calculator, "654321=")

        assertFalse(calculator.isFinishing)
        // A wrong PIN starts nothing and leaves the calculator open. The typed digits stay on the
        // display as an ordinary number.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("654321", display(calculator))
        val photos = File(app.filesDir, "intrusion_capture")
        // The photo may land after the keys are pressed, so the test polls up to 20 times. Each
        // round runs runFor(100) and sleeps 100 ms of real time, about 4 s at most, and the rounds
        // stop waiting once a file is listed.
        repeat(20) { if (photos.list().isNullOrEmpty()) { runFor(100); Thread.sleep(100) } }
        // One wrong entry yields exactly one photo.
        assertEquals(1, photos.list()!!.size)
    }

    @Test
    fun sumsFollowTheCalculatorsRules() {
        val calculator = start<CalculatorActivity>(CalculatorActivity.newIntent(app, "123456", false))
        val cases = listOf(
            "1+2×3=" to "7",       // × and ÷ before + and -
            "5+×2=" to "10",       // a second operator replaces the first
            "8÷0=" to "0",         // division by zero clears
            "7÷2=" to "3.5",
            ".5+1=" to "1.5",      // a leading point gets its 0
            "50%" to "0.5",
            "-4×2=" to "-8",       // a leading minus belongs to the number
            "12+34C5=" to "17",    // C clears the number being typed
            "123B=" to "12",       // B (back) drops the last key
            "9+=" to "0",          // an incomplete sum clears
        )
        for ((typed, shown) in cases) {
            // Each case starts with A (AC), so no result or pending operator carries over from the
            // previous case. typed also serves as the assertion message, naming the case that
            // failed.
            keys(calculator, "A$typed")
            assertEquals(typed, shown, display(calculator))
        }
    }

    @Test
    fun theRightPinUnlocksByTheStartType() {
        // a return from the background (the hot splash, start type 1) gives the calculator start type 4:
        // the right PIN goes back to where the user was; the free-VIP shortcut's (2) to its main entry
        AppConfig.isPrivacyConfirm = true
        AppConfig.settingPassword = CipherHelper.encrypt("2580")
        start<OpenActivity>(OpenActivity.newIntent(app, 1))
        val hotStart = next(CalculatorActivity::class.java)
        assertEquals(4, hotStart.getIntExtra("start_type", -1))
        // The intent the splash produced is started unchanged, so its start type 4 reaches the
        // calculator.
        val hot = start<CalculatorActivity>(hotStart)
        keys(hot, "2580=")
        assertTrue(hot.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        val freeVip = start<CalculatorActivity>(CalculatorActivity.newIntent(app, "2580", false, 2, "免费领会员"))
        keys(freeVip, "2580=")
        // With start type 2, the right PIN opens MainActivity with ext_from 0.
        assertEquals(0, next(MainActivity::class.java).getIntExtra("ext_from", -1))
    }

    /**
     * setup() runs create, start, postCreate, resume and visible. The returned activity therefore
     * has its views laid out and accepts clicks.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * ms is the wait handed to nextStarted, 15 s by default.
     */
    private fun next(cls: Class<*>, ms: Long = 15000) = nextStarted(app, cls, ms)


    /** Taps the calculator's keys: digits, . + - × ÷ % =, A (AC), C, B (back). */
    private fun keys(calculator: CalculatorActivity, keys: String) {
        for (key in keys) {
            // Digit buttons share the fl_ prefix, so their ids are looked up by name at run time;
            // '7' becomes fl_7. Any character not listed, B included, maps to the back key.
            val id = when (key) {
                in '0'..'9' -> calculator.resources.getIdentifier("fl_$key", "id", calculator.packageName)
                '.' -> R.id.fl_point
                '+' -> R.id.fl_add
                '-' -> R.id.fl_minus
                '×' -> R.id.fl_multi
                '÷' -> R.id.fl_divide
                '%' -> R.id.fl_percentage
                '=' -> R.id.fl_equal
                'A' -> R.id.fl_ac
                'C' -> R.id.fl_c
                else -> R.id.fl_back
            }
            calculator.findViewById<View>(id)!!.performClick()
        }
    }

    /**
     * Returns the view and all its descendants depth first, parents before children, hidden views
     * included. first() on the result therefore finds the earliest match in layout order.
     */
    private fun shown(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /**
     * ed_key is the calculator's display; after = it holds the result, and otherwise the number
     * being typed.
     */
    private fun display(calculator: CalculatorActivity) = calculator.findViewById<TextView>(R.id.ed_key)!!.text.toString()
}
