/*
 * Tests DownloadController's resumable APK download against the local AppServer, which is started
 * once for the class. Bytes arrive in a ".temp" file next to the target, and the target appears
 * only when the download completes. The first test drives the whole path from the home page's ad,
 * through the download sheet's start, pause and resume, to the installer intent. The other two
 * call downloadApkResumedProcess directly with a part file already on disk. waitFor polls by
 * advancing Robolectric's clock in 100 ms steps.
 */
package app.download

import android.content.Intent
import app.config.AppConfig
import app.galronex.GalroNexConfig
import app.start.newProcess
import app.start.packageInstaller
import app.start.runFor
import appserver.AppServer
import appserver.MockAdEndpoints
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import java.io.File
import kotlinx.coroutines.runBlocking

/** The in-house ad's APK: downloaded from the server stand-in with pause, resume and Range, then handed to the installer. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Plain concatenation, so the base URL the server publishes must end with a slash.
     */
    private val apkUrl get() = System.getProperty(AppServer.URL_PROPERTY) + "mockad/app.apk"
    private val apkFile get() = File(app.getExternalFilesDir(null), "app.apk")
    /**
     * The part file is the target path plus ".temp"; its length is the number of bytes received so
     * far.
     */
    private val partFile get() = File(apkFile.path + ".temp")

    @After
    fun noInHouseAds() {
        // The server and JVM are shared by the class, so the ad switch and cached ads are cleared
        // to keep them out of the next test.
        System.clearProperty("appserver.mockAds")
        AppConfig.galroNexRewardList = emptyList()
    }

    private fun waitFor(ms: Long = 10000, done: () -> Boolean) {
        // ms / 100 tries of 100 ms each, e.g. 10000 gives 100 tries; the last check turns a
        // timeout into an "in time" failure.
        repeat((ms / 100).toInt()) { if (done()) return; runFor(100) }
        assertTrue("in time", done())
    }

    @Test
    fun theAdsDownloadSheetDownloadsPausesResumesAndHandsTheApkToTheInstaller() {
        newProcess(app)
        packageInstaller(app)
        // Lets the app request package installs, the precondition for the installer handover
        // asserted at the end.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Turns on the server's ad endpoints for this test only; noInHouseAds clears it.
        System.setProperty("appserver.mockAds", "true")
        AppConfig.isPrivacyConfirm = true
        // the app's config refresh (the start runs it through ConfigLoader) fetches the in-house ads
        runBlocking { GalroNexConfig.shared.refresh() }
        // Waits until the fetched ads are stored, so the home page has an ad to show.
        waitFor { AppConfig.galroNexRewardList.isNotEmpty() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(1000)
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        home.binding!!.galroNexNativeFrame.findViewById<android.view.View>(R.id.ad_container)!!.performClick()
        runFor(500)
        val sheet = home.childFragmentManager.findFragmentByTag("galroNexDownload") as GalroNexDownloadBottomSheetDialog
        val button = sheet.binding!!.ivStartDownload
        button.performClick()
        // Waiting for the first bytes makes sure the next click pauses a running download, not one
        // that has not started.
        waitFor { partFile.length() > 0 }
        button.performClick()
        runFor(300)
        assertTrue(button.text.startsWith("继续下载"))
        // After a pause the part file must stop growing over a further second of clock time.
        val pausedAt = partFile.length()
        runFor(1000)
        assertEquals("paused: no more bytes", pausedAt, partFile.length())
        button.performClick()
        // The final file exists only once the part is complete.
        waitFor { apkFile.exists() }
        runFor(2000)
        var install: Intent? = null
        // Drains started activities until an ACTION_VIEW appears and keeps it; any others started
        // first are discarded.
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The APK is offered as a content Uri from the app's FileProvider.
        assertEquals("com.ju.wuba.video.browser.fileprovider", install!!.data!!.authority)
        // Reading through that Uri must give exactly the server's APK bytes, so resuming lost and
        // doubled nothing.
        assertArrayEquals(MockAdEndpoints.apk(), app.contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() })
    }

    @Test
    fun aDownloadResumesFromItsStoredOffset() {
        newProcess(app)
        // A 100,000-byte part already on disk. The expected result is these bytes plus the APK's
        // remainder, so a fresh download from zero would fail the comparison. The APK must be
        // longer than 100,000 bytes for copyOfRange.
        val stored = ByteArray(100_000)
        apkFile.parentFile!!.mkdirs()
        partFile.writeBytes(stored)
        var path: String? = null
        // Only the success callback's path is recorded; the error callback throws, and waitFor
        // polls for the path.
        DownloadController.downloadApkResumedProcess(apkUrl, {}, { path = it }, { throw it })
        waitFor { path != null }
        val apk = MockAdEndpoints.apk()
        // Worked case: an APK of N bytes yields N bytes in total, the first 100,000 taken from the
        // stored part.
        assertArrayEquals(stored + apk.copyOfRange(stored.size, apk.size), File(path!!).readBytes())
    }

    @Test
    fun aServerThatIgnoresTheRangeDropsTheStoredPartAndFails() {
        newProcess(app)
        // An endpoint that answers without honouring Range, as the test name says.
        val url = System.getProperty(AppServer.URL_PROPERTY) + "mockad/list"
        // The part name follows the same rule as app.apk.temp: the URL's last segment plus
        // ".temp".
        val part = File(app.getExternalFilesDir(null), "list.temp").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        var error: Throwable? = null
        DownloadController.downloadApkResumedProcess(url, {}, {}, { error = it })
        waitFor { error != null }
        // The failure is reported through the error callback with this message, and the stale part
        // is deleted rather than kept.
        assertEquals("Server does not support partial content.", error!!.message)
        assertFalse(part.exists())
    }
}
