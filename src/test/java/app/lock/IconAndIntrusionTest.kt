/*
 * Tests two features through the real screens. The first is choosing a launcher icon, checked by
 * which activity answers the MAIN/LAUNCHER query and by component enabled states. The second is
 * intrusion capture, checked through the camera permission prompt, the Room capture table and the
 * files under filesDir. Setup before each test mirrors the app's start-up and registers a front
 * camera, so a wrong PIN can produce a photo. The helpers advance Robolectric's clock after every
 * action, find views by their text and drain started activities. waitFor also sleeps in real time,
 * because database work runs off the main looper.
 */
package app.lock

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import app.initializer.MainProcessInitializer
import app.media.IntrusionSettings
import app.start.runFor
import appserver.AppServer
import com.blankj.utilcode.util.Utils
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.capture.CapturePreviewActivity
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import com.ju.wuba.video.browser.capture.room.IntrusionDatabase
import com.ju.wuba.video.browser.ui.CalculatorActivity
import com.ju.wuba.video.browser.ui.changeicon.SetIconActivity
import com.ju.wuba.video.browser.ui.changeicon.SetIconDialog
import com.ju.wuba.video.browser.ui.nu.FirstSetIconActivity
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The launcher icon and intrusion capture: the icon chosen on the
 * new user's icon page becomes the launcher entry; capture turned on with the camera permission
 * photographs a wrong calculator PIN, and the capture list shows, previews and deletes the photo.
 */
@RunWith(RobolectricTestRunner::class)
class IconAndIntrusionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }

        /**
         * The two launcher entries checked below; launcherEntry's single() requires that exactly
         * one of them answers the launcher query.
         */
        private const val ALIAS = "com.ju.wuba.video.browser.open.CalculatorEntryAlias"
        private const val OWN = "com.ju.wuba.video.browser.open.OpenActivity"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** As the app's start-up does once consent is given; the device has a front camera. */
    @Before
    fun newProcess() {
        Utils.init(app)
        MainProcessInitializer.initFragmentProviders(app)
        // Registers camera 0 as front-facing, so capture has a camera to use.
        @Suppress("DEPRECATION")
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    // ---- the launcher icon

    @Test
    fun theIconPickedAfterTheFirstPinBecomesTheLauncherEntryAndTheCalculatorOpens() {
        // Opened with the PIN as after the first PIN setup.
        val page = start<FirstSetIconActivity>(FirstSetIconActivity.newIntent(app, "2580"))
        tapText(page.window.decorView, "计算器")
        page.findViewById<View>(R.id.tv_open_private)!!.performClick()

        // The calculator opens next, whichever icon was picked.
        assertEquals(CalculatorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The picked icon moves the launcher entry to the alias and disables the app's own entry.
        assertEquals(ALIAS, launcherEntry())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(OWN))
    }

    @Test
    fun noPickKeepsTheLauncherAndTheIconInUseOrACancelChangesNothing() {
        // The first icon page opened without a pick: the calculator still opens, the launcher stays.
        val first = start<FirstSetIconActivity>(FirstSetIconActivity.newIntent(app, "2580"))
        first.findViewById<View>(R.id.tv_open_private)!!.performClick()
        // Without a pick, no icon name is stored and the launcher entry is unchanged.
        assertEquals("", AppConfig.changeAppIconName)
        assertEquals(OWN, launcherEntry())

        val page = start<SetIconActivity>(SetIconActivity.newIntent(app))
        chooseInDialog(page, "计算器", R.id.tv_confirm)
        assertEquals(ALIAS, launcherEntry())
        // The icon in use is marked in the dialog; confirming it again leaves one launcher entry.
        chooseInDialog(page, null, R.id.tv_confirm)
        assertEquals(ALIAS, launcherEntry())
        // A pick that is cancelled changes nothing.
        chooseInDialog(page, "私密视频浏览器", R.id.tv_cancel)
        assertEquals(ALIAS, launcherEntry())
        // After a cancel, the page still shows the icon in use.
        assertEquals("计算器", page.findViewById<TextView>(R.id.tvChooseApp)!!.text.toString())
    }

    // ---- intrusion capture

    @Test
    fun captureTurnedOnPhotographsAWrongPinAndTheListPreviewsAndDeletesIt() {
        // The main screen's 入侵抓拍 tool: capture is off, the screen offers to turn it on.
        val screen = start<BaseHostActivity>(captureScreen(enable = AppConfig.enableIntrusionCapture))
        assertEquals(View.VISIBLE, capture(screen).binding!!.clCaptureEnable.root.visibility)
        screen.findViewById<View>(R.id.btn_enable_capture)!!.performClick()
        // Turning capture on opens a second host screen, which asks for the camera.
        val asking = start<BaseHostActivity>(next(BaseHostActivity::class.java))
        answerCamera(asking, allow = true)
        assertTrue(IntrusionSettings.getIntrusionEnable())
        assertEquals(View.VISIBLE, capture(asking).binding!!.clCaptureEmpty.root.visibility)

        // A wrong PIN on the calculator: a front-camera photo and its row.
        val calculator = start<CalculatorActivity>(CalculatorActivity.newIntent(app, "2580", false))
        // Four 1s and equals enter "1111", not the PIN "2580": a wrong PIN.
        for (id in listOf(R.id.fl_1, R.id.fl_1, R.id.fl_1, R.id.fl_1, R.id.fl_equal)) calculator.findViewById<View>(id)!!.performClick()
        // singleOrNull is null for zero rows or for several, so waitFor keeps polling until there
        // is exactly one.
        val row = waitFor { rows().singleOrNull() }
        assertTrue(File(row.filePath).exists())

        // The list shows it; a tap opens the preview of that capture.
        val list = capture(asking).binding!!.rvCapture
        // takeIf maps any count but 1 to null, which waitFor treats as not yet.
        waitFor { list.adapter!!.itemCount.takeIf { it == 1 } }
        runFor(200)
        list.getChildAt(0).performClick()
        val preview = next(CapturePreviewActivity::class.java)
        // The preview receives the capture itself as the "capture" Parcelable, and its path must
        // match the row.
        assertEquals(row.filePath, preview.getParcelableExtra("capture", IntrusionCapture::class.java)!!.filePath)
        start<CapturePreviewActivity>(preview)

        // Its delete button, confirmed: the row, the file and the list item go; the empty state shows.
        list.getChildAt(0).findViewById<View>(R.id.delete)!!.performClick()
        runFor(200)
        // Confirms in the delete dialog by tapping its confirm text.
        tapText(dialogRoot(asking), "删除")
        waitFor { rows().takeIf { it.isEmpty() } }
        waitFor { list.adapter!!.itemCount.takeIf { it == 0 } }
        // Deleting removes the photo file as well as the row.
        assertFalse(File(row.filePath).exists())
        assertEquals(View.VISIBLE, capture(asking).binding!!.clCaptureEmpty.root.visibility)
    }

    @Test
    fun aRefusedCameraKeepsCaptureOffAndWithCaptureOffAWrongPinTakesNoPhoto() {
        val asking = start<BaseHostActivity>(captureScreen(enable = true))
        // Refusing the camera leaves capture off, shows the toast and keeps the enable prompt.
        answerCamera(asking, allow = false)
        assertFalse(IntrusionSettings.getIntrusionEnable())
        assertEquals("未申请拍照权限", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, capture(asking).binding!!.clCaptureEnable.root.visibility)

        // Even with the camera allowed later, capture stays off until turned on: no photo, no row.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val calculator = start<CalculatorActivity>(CalculatorActivity.newIntent(app, "2580", false))
        for (id in listOf(R.id.fl_1, R.id.fl_1, R.id.fl_1, R.id.fl_1, R.id.fl_equal)) calculator.findViewById<View>(id)!!.performClick()
        runFor(1000)
        assertTrue(rows().isEmpty())
        // File.list() is null when the folder does not exist, so both "no folder" and "empty
        // folder" pass.
        assertTrue(File(app.filesDir, "intrusion_capture").list().isNullOrEmpty())
    }

    // ---- helpers

    private fun captureScreen(enable: Boolean): Intent = BaseHostActivity.newIntent(app, "IntrusionCaptureFragment", Bundle().apply {
        // The screen is opened as from the main screen; "enable" asks it to turn capture on when
        // it opens.
        putBoolean("entrance_main", true)
        putBoolean("enable", enable)
    })

    private fun capture(host: AppCompatActivity) =
        host.supportFragmentManager.fragments.filterIsInstance<IntrusionCaptureFragment>().single()

    /** The user answers the system camera prompt the screen asked for. */
    private fun answerCamera(host: Activity, allow: Boolean) {
        runFor(200)
        // The screen must have asked for exactly the camera permission.
        val request = shadowOf(host).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Granted before the result is delivered, so later permission checks agree with the
        // answer.
        if (allow) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the answer to the activity directly, in place of the system dialog.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        runFor(200)
    }

    /**
     * first() takes the capture table as it is now from the DAO's Flow.
     */
    private fun rows(): List<IntrusionCapture> = runBlocking { IntrusionDatabase.getInstance(app).captureDao().getAll().first() }

    private fun launcherEntry(): String {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails on zero or two launcher entries, so every check also proves there is
        // exactly one.
        return app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
    }

    private fun state(component: String) =
        app.packageManager.getComponentEnabledSetting(android.content.ComponentName(app.packageName, component))

    /** Opens the icon dialog on the page, taps the icon named [name] (none: keep the marked one), then [button]. */
    private fun chooseInDialog(page: SetIconActivity, name: String?, button: Int) {
        page.findViewById<View>(R.id.tvChangeIcon)!!.performClick()
        runFor(100)
        // The dialog fragment is found by its "changeIcon" tag; the waits on either side let it
        // show and lay out.
        val dialog = (page.supportFragmentManager.findFragmentByTag("changeIcon") as SetIconDialog).requireDialog()
        runFor(100)
        if (name != null) tapText(dialog.window!!.decorView, name)
        dialog.findViewById<View>(button)!!.performClick()
        runFor(100)
    }

    private fun dialogRoot(host: AppCompatActivity): View =
        capture(host).childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .single { it.tag == "deleteDialog" }.requireDialog().window!!.decorView

    private fun tapText(root: View, text: String) {
        // Finds the first view, depth-first, whose text equals the given text.
        var view: View? = all(root).first { (it as? TextView)?.text?.toString() == text }
        // Climbs from the label to its nearest clickable ancestor, since the row rather than the
        // text may handle the tap.
        while (!view!!.isClickable) view = view.parent as View
        view.performClick()
        runFor(100)
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { runFor(100) }

    /** The next activity of that class the app starts. */
    private fun next(cls: Class<*>): Intent {
        // Up to 50 rounds. Each round drains every started intent, discards those of other classes
        // and returns the first match, then advances 100 ms. That gives 5 s of clock time in all.
        repeat(50) {
            while (true) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) return intent
            }
            runFor(100)
        }
        throw AssertionError("${cls.simpleName} was not started")
    }

    /** Waits (clock and real time, for the database's threads) until [get] gives a value. */
    private fun <T : Any> waitFor(get: () -> T?): T {
        // Each round advances the clock 100 ms and sleeps 50 ms for real; 50 rounds give 5 s of
        // clock time and about 2.5 s of real time.
        repeat(50) {
            get()?.let { return it }
            runFor(100)
            Thread.sleep(50)
        }
        return get() ?: throw AssertionError("waited 5 s in vain")
    }

}
