/*
 * Hides a bundled sample file through importFileToPrivacyLib and then opens it through the vault
 * screens. hide() copies a test resource into the external DCIM folder and imports it.
 * openFirstFromVault() sets up the vault list, lays it out by hand, taps its first row and returns
 * the started intent, skipping the full-screen ad intent. The video tests check the player's media
 * item, its controller, and its pause, resume and release along the activity lifecycle. The photo
 * test checks that the preview opens with the stored entry and closes.
 */
package app.privacy

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.start.consentedProcess
import app.start.runFor
import appserver.AppServer
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.privacy.activity.PhotoPreviewActivity
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.ui.view.PrivacyPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import privacy.file.importFileToPrivacyLib
import java.io.File

/** A hidden video plays in VideoPlayActivity, a hidden photo shows in PhotoPreviewActivity. */
@RunWith(RobolectricTestRunner::class)
class HiddenPlayTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // the user accepted the consent on the first start: the app's start-up initialisation runs
        consentedProcess(app)
    }


    /** A real file on the device (ffmpeg-made), hidden into the vault by the import's own storing code. */
    private fun hide(resource: String, name: String, type: Int, ext: String, lib: String): PrivacyMedia {
        // The resource is copied from the test classpath under /media/ into external storage, so
        // the import has a real origin file to work on.
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/$resource").apply { parentFile!!.mkdirs() }
        javaClass.getResourceAsStream("/media/$resource")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // path starts empty and addDate is in seconds; the import returns the stored entries with
        // their new paths, and single() requires exactly one.
        val media = PrivacyMedia(originPath = file.path, path = "", name = name, addDate = System.currentTimeMillis() / 1000,
            type = type, extension = ext, fileName = file.name)
        return runBlocking { importFileToPrivacyLib(listOf(media), lib) }!!.single()
    }

    /** Opens the vault list and taps its first entry; returns the screen the tap starts (past the entry interstitial). */
    private fun openFirstFromVault(vault: Intent): Intent {
        val lib = Robolectric.buildActivity(PrivacyLibActivity::class.java, vault).setup().get()
        runFor(1500)
        val list = lib.findViewById<RecyclerView>(R.id.rvPrivacyMedia)!!
        // Up to fifty runFor(100) calls, until the adapter reports at least one item.
        repeat(50) { if ((list.adapter?.itemCount ?: 0) == 0) runFor(100) }
        // The list is measured 1080 wide and at most 1920 tall, then laid out by hand, so that
        // position 0 has a view holder; findViewHolderForAdapterPosition returns null for a
        // position without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runFor(200)
        val shadowApp = shadowOf(app)
        // Started intents are read in order: the full-screen ad class is skipped and the first
        // other intent is returned, or the test fails once the queue runs out.
        while (true) {
            val next = shadowApp.nextStartedActivity ?: throw AssertionError("the tap started no screen")
            if (next.component?.className != "com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity") return next
        }
    }

    @Test
    fun aHiddenVideoPlaysWithItsController() {
        val hidden = hide("clip.mp4", "clip", 1, "mp4", "EXT_VIDEO")
        // The stored copy keeps the .mp4 extension with .abc appended and sits in a folder named
        // Video.
        assertTrue(hidden.path.endsWith(".mp4.abc") && File(hidden.path).parentFile!!.name == "Video")

        val start = openFirstFromVault(PrivacyLibActivity.newInstanceFromVideo(app))
        assertEquals(VideoPlayActivity::class.java.name, start.component?.className)
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, start).setup()
        val activity = controller.get()
        runFor(1000)
        val player = activity.findViewById<PrivacyPlayer>(R.id.player_view)!!
        val exo = player.exoPlayer!!
        // The player's current item is the stored copy's file URI, not the original in DCIM.
        assertEquals(Uri.fromFile(File(hidden.path)), exo.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(exo.playWhenReady)
        assertEquals("clip", player.findViewById<android.widget.TextView>(R.id.tv_top_title)!!.text.toString())

        // a tap on the picture shows the controller (and the status bar with it); its back control closes the player
        val view = (player.getChildAt(0) as ViewGroup).findViewById<View>(R.id.player_view)!!
        // The search starts from the player's first child because findViewById matches the view
        // itself first, and the outer player also carries the id player_view.
        view.performClick()
        runFor(300)
        assertTrue(activity.isShowStatusAndNav)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.top_bar)!!.visibility)
        player.findViewById<View>(R.id.btn_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlayerPausesWhenLeftAndIsReleasedOnClose() {
        val hidden = hide("clip.mp4", "clip", 1, "mp4", "EXT_VIDEO")
        // The intent carries the imported entry under EXT_VIDEO directly, skipping the vault list.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java,
            Intent(app, VideoPlayActivity::class.java).putExtra("EXT_VIDEO", hidden)).setup()
        runFor(500)
        val player = controller.get().findViewById<PrivacyPlayer>(R.id.player_view)!!
        val exo = player.exoPlayer!!
        // Pausing the activity must clear playWhenReady, and resuming must set it again.
        controller.pause()
        runFor(100)
        assertTrue(!exo.playWhenReady)
        controller.resume()
        runFor(100)
        assertTrue(exo.playWhenReady)
        controller.pause().stop().destroy()
        runFor(100)
        // The player reference taken before destroy shows that the player dropped its ExoPlayer.
        assertNull(player.exoPlayer)
    }

    @Test
    fun aHiddenPhotoOpensInThePreview() {
        val hidden = hide("photo.jpg", "photo", 2, "jpg", "EXT_PICTURE")
        val start = openFirstFromVault(PrivacyLibActivity.newInstanceFromPicture(app))
        assertEquals(PhotoPreviewActivity::class.java.name, start.component?.className)
        // The preview's intent carries the same stored entry under EXT_PICTURE, read with the
        // typed getParcelableExtra.
        assertEquals(hidden.path, (start.getParcelableExtra("EXT_PICTURE", PrivacyMedia::class.java))!!.path)
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java, start).setup().get()
        runFor(500)
        assertNotNull(preview.findViewById<ImageView>(R.id.imageView))
        preview.findViewById<View>(R.id.ivClose)!!.performClick()
        assertTrue(preview.isFinishing)
    }
}
