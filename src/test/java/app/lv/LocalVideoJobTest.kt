/*
 * Drives the device-video list and its player end to end under Robolectric. Two videos are added
 * to the device media and the read permission is granted. The list screen is set up, and its rows
 * are checked for order, title and duration. Tapping the first row starts the play screen, which
 * is built from the intent taken off the started-activity queue. The first page's play button must
 * then load that row's MediaStore entry into the player and set it playing.
 */
package app.lv

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.start.DeviceMedia
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import appserver.AppServer
import com.hjq.permissions.Permission
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.lv.LVideoPlayActivity
import com.ju.wuba.video.browser.lv.LocalVideoActivity
import com.ju.wuba.video.browser.ui.view.PrivacyPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** LocalVideoActivity lists the device's videos (MediaStore); LVideoPlayActivity plays the tapped one. */
@RunWith(RobolectricTestRunner::class)
class LocalVideoJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theDevicesVideosAreListedAndTheTappedOnePlays() {
        newProcess(app)
        // The file returned for b.mp4 is kept so its path can be matched against the content URI
        // the player ends up with.
        val media = DeviceMedia.install()
        media.addVideo("a.mp4")
        val newest = media.addVideo("b.mp4")
        shadowOf(app).grantPermissions(Permission.READ_EXTERNAL_STORAGE)
        // setup() runs the activity through create, start and resume, so the list can be looked up
        // at once; the !! fails the test if the view is absent.
        val list = Robolectric.buildActivity(LocalVideoActivity::class.java, LocalVideoActivity.newInstance(app)).setup().get()
            .findViewById<RecyclerView>(R.id.rv_video)!!
        // At most fifty runFor(100) calls, skipping the rest once two rows are laid out; the
        // checks below then read whatever children exist.
        repeat(50) { if (list.childCount < 2) runFor(100) }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The later-added b comes first, and the titles drop the .mp4 extension.
        assertEquals(listOf("b", "a"), rows.map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        assertEquals("00:02", rows[0].findViewById<TextView>(R.id.tv_time)!!.text.toString())

        rows[0].performClick()
        val screen = Robolectric.buildActivity(LVideoPlayActivity::class.java, nextStarted(app, LVideoPlayActivity::class.java)).setup().get()
        runFor(1000)
        // the page of the tapped video: its play button plays it in the page's player
        val page = (screen.findViewById<ViewPager2>(R.id.vp_local)!!.getChildAt(0) as RecyclerView).getChildAt(0)
        // The page found just above is the first child of ViewPager2's inner RecyclerView; its
        // play button must be clicked before the player shows a title and a media item.
        page.findViewById<View>(R.id.btn_play)!!.performClick()
        runFor(300)
        val player = page.findViewById<PrivacyPlayer>(R.id.player_shell)!!
        assertEquals("b", player.findViewById<TextView>(R.id.tv_top_title)!!.text.toString())
        // the MediaStore row of b.mp4 (the content URI the list gave it)
        val uri = player.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri
        // The URI is resolved back through the content resolver: the DATA column of its first row
        // must be b.mp4's file path, and use closes the cursor.
        assertEquals(newest.path, app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        assertTrue(player.exoPlayer!!.playWhenReady)
    }
}
