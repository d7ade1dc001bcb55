/*
 * Drives BaseVideoActivity through Robolectric, checking both the video it plays and the file its
 * save step writes to the gallery. open builds the activity from newIntent with a title, the video
 * path and an optional convert path, then waits before the player is read. save taps the import
 * view and then the confirm button of the "videoConfirm" dialog, and finds the written file as the
 * one gallery video that was not in a snapshot taken before. Each test first calls newProcess and
 * installs a new DeviceMedia, so gallery contents from another test are not counted.
 */
package app.video

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.start.DeviceMedia
import app.start.newProcess
import app.start.runFor
import com.ju.wuba.video.browser.baselib.R
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** BaseVideoActivity, as the conversion and watermark screens open it: it plays the given video and saves it to the gallery. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewSaveTest {

    /**
     * A getter rather than a stored value, so every access reads the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(videoPath: String, convertPath: String? = null): BaseVideoActivity {
        val activity = Robolectric.buildActivity(BaseVideoActivity::class.java,
            BaseVideoActivity.newIntent(app, "相册视频", videoPath, convertPath)).setup().get()
        // Waits after setup so the player state the tests assert on has had time to form.
        runFor(1500)
        return activity
    }

    /** Taps a view of the dialog shown under [tag]. */
    private fun tapInDialog(activity: BaseVideoActivity, tag: String, id: Int) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<TextView>(id)!!.performClick()
        // Waits after the click so the dialog's action has run before the caller goes on.
        runFor(1000)
    }

    /** The gallery's new video after a save through 保存 → 确定. */
    private fun save(activity: BaseVideoActivity, media: DeviceMedia, before: List<String>): File {
        // Two steps in a fixed order: the import tap first opens the "videoConfirm" dialog, and
        // tapInDialog can only find that dialog afterwards.
        activity.findViewById<TextView>(R.id.tv_import)!!.performClick()
        runFor(300)
        tapInDialog(activity, "videoConfirm", R.id.tvConfirm)
        // The set difference must hold exactly one path; single() throws on zero or several, so a
        // save that writes nothing, or writes twice, fails the test. The caller must take `before`
        // ahead of the save.
        return File((media.paths("video") - before.toSet()).single())
    }

    @Test
    fun thePreviewPlaysTheVideoAndSaveWritesItToTheGallery() {
        newProcess(app)
        val media = DeviceMedia.install()
        val video = media.addVideo("clip1.mp4")
        val activity = open(video.path)
        val player = activity.binding!!.playerView.exoPlayer
        // The loaded media item's URI path must be the very file that was passed in, not a copy.
        assertEquals(video.path, player.currentMediaItem!!.localConfiguration!!.uri.path)
        // Accepts any duration from 1500 to 2500 ms, so small differences in how the clip's length
        // is measured still pass.
        assertTrue("plays", player.isPlaying && player.duration in 1500..2500)
        val saved = save(activity, media, media.paths("video"))
        // The saved bytes must equal the source byte for byte, so the save copies the file
        // unchanged.
        assertArrayEquals(video.readBytes(), saved.readBytes())
        // saved: back closes the screen at once
        activity.onBackPressedDispatcher.onBackPressed()
        // Once the video is saved, back finishes the activity without any prompt.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aConversionResultSavesTheConvertedFileAndBackBeforeSavingAsksFirst() {
        newProcess(app)
        val media = DeviceMedia.install()
        val playable = media.addVideo("playable.mp4")
        // 4096 bytes counting 0 to 255 over and over (index 256 wraps to 0), so by content the
        // saved file can be told apart from the playable clip.
        val converted = File(app.filesDir, "out.mov").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val activity = open(playable.path, converted.path)
        // Back before a save must leave the activity open rather than finish it.
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(300)
        assertFalse(activity.isFinishing)
        val saved = save(activity, media, media.paths("video"))
        // When a convert path is given, the converted file is what gets saved, not the video being
        // played.
        assertArrayEquals(converted.readBytes(), saved.readBytes())
        // A second, unsaved activity: confirming the "tips" prompt that back raises is what
        // finishes it.
        val unsaved = open(playable.path, converted.path)
        unsaved.onBackPressedDispatcher.onBackPressed()
        runFor(300)
        tapInDialog(unsaved, "tips", R.id.tvConfirm)
        assertTrue(unsaved.isFinishing)
    }
}
