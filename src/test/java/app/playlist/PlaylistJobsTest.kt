/*
 * Exercises playlists end to end: creating one from the playlist fragment, filling it through the
 * media picker, removing a video and deleting the list. It also covers the playlist player's
 * controls and gestures, the repository's name checks and the player's wrap-around. Every test
 * starts from device(), which makes a new process, installs device media, grants the read
 * permission, runs the deferred start-up with consent set, waits for AppEnv and then empties the
 * playlist database. Each screen is set up from the intent the previous step started, and until()
 * polls the UI or the database between steps.
 */
package app.playlist

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.media.queryAllVideos
import app.playlist.repo.PlayListRepository
import app.start.DeviceMedia
import app.start.newProcess
import app.start.nextStarted
import app.start.runFor
import app.video.browser.AppEnv
import app.initializer.MainProcessInitializer
import appserver.AppServer
import com.hjq.permissions.Permission
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.playlist.PlayListDetailActivity
import com.ju.wuba.video.browser.playlist.PlayListFragment
import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.playlist.data.PlayList
import com.ju.wuba.video.browser.playlist.dialog.AddPlayFolderDialog
import com.ju.wuba.video.browser.playlist.view.PrivacyPlayer
import com.ju.wuba.video.browser.playlist.view.PrivacyPlayerView
import kotlinx.coroutines.runBlocking
import navigation.HostNavigator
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
import java.io.File

/** Playlists (PlaylistFragment, PlayListDetailActivity, PlaylistDatabase) and PlayListPlayerActivity. */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var media: DeviceMedia
    /**
     * Created on first use, once the application exists; the tests read through it the same data
     * the screens change.
     */
    private val repo by lazy { PlayListRepository(app) }

    @Before
    fun device() {
        newProcess(app)
        media = DeviceMedia.install()
        shadowOf(app).grantPermissions(Permission.READ_EXTERNAL_STORAGE)
        // the consent accepted: the splash's start-up registers the hosted fragments
        AppConfig.isPrivacyConfirm = true
        MainProcessInitializer.runDeferredStartupInitIfNeeded(app)
        // Up to a hundred runFor(100) calls while reading AppEnv.context still throws; once it
        // succeeds, the remaining passes do nothing.
        for (i in 1..100) if (runCatching { AppEnv.context }.isFailure) runFor(100)
        // the playlist database is a singleton that outlives a test in this JVM: start empty
        runBlocking { repo.getAllPlayList().forEach { repo.deletePlaylist(it) } }
    }

    private fun until(done: () -> Boolean) {
        // Checks done() before each of up to 150 runFor(100) calls and returns as soon as it
        // holds; if it never does, the test fails with an AssertionError.
        repeat(150) { if (done()) return; runFor(100) }
        throw AssertionError("timed out")
    }

    /**
     * setup() takes the activity through create, start and resume, so its views can be searched
     * straight away.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Flattens a view tree depth first, root before children; a view that is not a ViewGroup
     * yields only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The rows a list shows, as laid out. */
    private fun rows(activity: Activity, list: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(list)!!
        // Only laid-out children are counted, so an adapter item that has no view yet is missing
        // from the result.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Fails with a NullPointerException when the row has no view with that id.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads every playlist with its videos straight from the repository, blocking the test thread.
     */
    private fun playlists() = runBlocking { repo.getAllPlayListWithVideos() }

    /** A playlist holding copies of the device's videos, as the picker's import makes it. */
    private fun filledPlaylist(vararg names: String): PlayList = runBlocking {
        names.forEach { media.addVideo(it) }
        // createPlayList returns null for a refused name, which the !! turns into a failure; every
        // video the device query returns goes in, not only the names just added.
        repo.createPlayList("播单")!!.also { repo.addVideosToPlaylistAsPlayMedia(it, app.queryAllVideos()) }
    }

    /** Adds the picker's [n]-th video through the detail screen's "+" (the picker returns its choice). */
    private fun addFromPicker(detail: PlayListDetailActivity, n: Int) {
        // The "+" starts the picker for a result; the test checks the target class and builds the
        // picker from that same intent.
        detail.findViewById<View>(R.id.iv_add_video)!!.performClick()
        val asked = shadowOf(detail).nextStartedActivityForResult
        assertEquals(BaseMediaActivity::class.java.name, asked.intent.component?.className)
        val picker = open(BaseMediaActivity::class.java, asked.intent)
        // Waits until the picker shows any checkbox, then clicks the row that holds the n-th
        // checkbox in view-tree order.
        until { views(picker.window.decorView).any { it.id == R.id.checkbox } }
        (views(picker.window.decorView).filter { it.id == R.id.checkbox }[n].parent as View).performClick()
        // Import must finish the picker; its result code and intent are then delivered to the
        // detail screen as the answer to the original request.
        picker.findViewById<View>(R.id.tvImport)!!.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(detail).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aPlaylistIsCreatedFilledFromThePickerThinnedAndDeleted() {
        media.addVideo("p1.mp4"); media.addVideo("p2.mp4")
        HostNavigator.startHostActivity(app, "PlaylistFragment")
        // The host is set up from the intent HostNavigator started, and exactly one
        // PlayListFragment must be attached to it.
        val host = open(BaseHostActivity::class.java, nextStarted(app, BaseHostActivity::class.java))
        val fragment = host.supportFragmentManager.fragments.single { it is PlayListFragment } as PlayListFragment
        // create "收藏"
        host.findViewById<View>(R.id.iv_add_file)!!.performClick()
        runFor(200)
        // The create dialog is found by its tag in the fragment's child manager, once the click
        // has had time to show it.
        val dialog = fragment.childFragmentManager.findFragmentByTag("addFolder") as AddPlayFolderDialog
        dialog.binding!!.edtName.setText("收藏")
        dialog.binding!!.tvConfirm.performClick()
        until { rows(host, R.id.rv_play_list).map { text(it, R.id.text_name) } == listOf("收藏") }
        // The folder path stored for the only playlist must already exist as a directory.
        val folder = File(playlists().single().playlist.folderPath)
        assertTrue(folder.isDirectory)

        // open it, add both videos through the picker (one a pick, as the code asks)
        rows(host, R.id.rv_play_list)[0].performClick()
        val detail = open(PlayListDetailActivity::class.java, nextStarted(app, PlayListDetailActivity::class.java))
        runFor(500)
        addFromPicker(detail, 0)
        until { rows(detail, R.id.rv_play_video_list).size == 1 }
        addFromPicker(detail, 1)
        until { rows(detail, R.id.rv_play_video_list).size == 2 }
        // The folder holds one entry per added video, named without the extension; comparing sets
        // ignores the listing order.
        assertEquals(setOf("p1", "p2"), folder.list()!!.toSet())

        // remove one: its "more" control asks, delete confirms
        rows(detail, R.id.rv_play_video_list)[0].findViewById<View>(R.id.img_more)!!.performClick()
        runFor(200)
        (detail.supportFragmentManager.findFragmentByTag("deleteDialog") as DeleteDialog).binding!!.tvDelete.performClick()
        // Deleting the video removes its file from the folder and its row from the database.
        until { rows(detail, R.id.rv_play_video_list).size == 1 }
        assertEquals(1, folder.list()!!.size)
        assertEquals(1, playlists().single().videos.size)

        // delete the playlist from the list: its row, its folder and its videos go
        detail.onBackPressedDispatcher.onBackPressed()
        runFor(300)
        rows(host, R.id.rv_play_list)[0].findViewById<View>(R.id.img_more)!!.performClick()
        runFor(200)
        (fragment.childFragmentManager.findFragmentByTag("deleteDialog") as DeleteDialog).binding!!.tvDelete.performClick()
        // Waits until both the database and the list are empty; after that, the playlist's folder
        // must be gone too.
        until { playlists().isEmpty() && rows(host, R.id.rv_play_list).isEmpty() }
        assertFalse(folder.exists())
    }

    /** A vertical swipe by [dy] (up is negative) on the [right] or left half of the player's picture. */
    private fun swipe(view: View, right: Boolean, dy: Float) {
        // Touches at three quarters of the width for the right half or a quarter for the left, at
        // 70% of the height. For example, a 1000-pixel-tall view with dy -250 goes down at y 700,
        // moves to 660, then to 410, and lifts at 410.
        val x = if (right) view.width * 0.75f else view.width * 0.25f
        val y = view.height * 0.7f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // the view tells a swipe from a tap by the wall clock (over 100 ms held)
        Thread.sleep(150)
        // Event times are counted from t while the sleep above advances the real clock; the first
        // move shifts 40 pixels up, so the travel after it equals dy.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y - 40, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_MOVE, x, y - 40 + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 40 + dy, 0))
    }

    @Test
    fun aPlaylistPlaysWithNextPreviousOptionsAndGestures() {
        val list = filledPlaylist("v1.mp4", "v2.mp4", "v3.mp4")
        val detail = open(PlayListDetailActivity::class.java, PlayListDetailActivity.newIntent(app, list.id))
        until { rows(detail, R.id.rv_play_video_list).size == 3 }
        // Tapping row 0 starts the player at the first video of the list.
        rows(detail, R.id.rv_play_video_list)[0].performClick()
        val screen = open(PlayListPlayerActivity::class.java, nextStarted(app, PlayListPlayerActivity::class.java))
        val player = screen.findViewById<PrivacyPlayer>(R.id.player_view)!!
        // The player must load all three playlist videos as media items before the checks begin.
        until { player.exoPlayer?.mediaItemCount == 3 }
        val exo = player.exoPlayer!!
        val title = { player.findViewById<TextView>(R.id.tv_top_title)!!.text.toString() }
        assertEquals(0, exo.currentMediaItemIndex)
        // The top title is the row's file name without .mp4.
        assertEquals(text(rows(detail, R.id.rv_play_video_list)[0], R.id.txt_filename), title() + ".mp4")

        // a tap on the picture shows the controller: next (下一个), previous
        val picture = views(player).first { it is PrivacyPlayerView } as PrivacyPlayerView
        // A tap on the picture shows the controller; forward steps to the next media item and
        // previous steps back to the first.
        picture.performClick()
        runFor(100)
        assertTrue(player.findViewById<View>(R.id.exo_forward)!!.isShown)
        player.findViewById<View>(R.id.exo_forward)!!.performClick()
        runFor(300)
        assertEquals(1, exo.currentMediaItemIndex)
        assertEquals(text(rows(detail, R.id.rv_play_video_list)[1], R.id.txt_filename), title() + ".mp4")
        player.findViewById<View>(R.id.exo_prev)!!.performClick()
        runFor(300)
        assertEquals(0, exo.currentMediaItemIndex)

        // the options sheet: speed 1.5x, then the fill ratio
        player.findViewById<View>(R.id.exo_speed)!!.performClick()
        // Picking 1.5 sets ExoPlayer's playback speed, and the control's label shows it with two
        // decimals.
        player.speedDialog!!.findViewById<View>(R.id.tv_speed_150)!!.performClick()
        assertEquals(1.5f, exo.playbackParameters.speed)
        assertEquals("1.50x", player.findViewById<TextView>(R.id.exo_speed)!!.text.toString())
        player.findViewById<View>(R.id.exo_speed)!!.performClick()
        // The sheet is opened again for the fill ratio, which sets the picture's resize mode.
        player.speedDialog!!.findViewById<View>(R.id.tv_ratio_fill)!!.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, picture.resizeMode)

        // gestures: up on the right half raises the stream volume, down on the left dims the window
        val audio = app.getSystemService(AudioManager::class.java)!!
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // A swipe up a quarter of the picture's height on the right must leave the music stream
        // louder than before.
        swipe(picture, right = true, dy = -picture.height / 4f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume)
        runFor(2500)
        swipe(picture, right = false, dy = picture.height / 4f)
        // A swipe down a quarter of the height on the left must leave the window brightness
        // between 0 and 0.45.
        assertTrue(screen.window.attributes.screenBrightness in 0f..0.45f)
    }

    @Test
    fun aNameWhoseFolderExistsIsRefusedSoIsAnEmptyOneOnceThePlaylistsFolderExists() {
        runBlocking {
            assertTrue(repo.createPlayList("收藏") != null)
            // A repeated name is refused with null, so only the first playlist exists afterwards.
            assertNull(repo.createPlayList("收藏"))
            // "" names the Playlists folder itself, which the first playlist made
            assertNull(repo.createPlayList(""))
        }
        assertEquals(listOf("收藏"), playlists().map { it.playlist.name })
    }

    @Test
    fun nextAtTheEndGoesToTheFirstAndPreviousAtTheFirstToTheLast() {
        val player = PrivacyPlayer(app)
        // Two device files become file URIs for the player's own list; no screen is involved.
        player.preparePlaylist(listOf(media.addVideo("n1.mp4"), media.addVideo("n2.mp4")).map { android.net.Uri.fromFile(it) })
        // From index 0, two nexts give 1 and then 0, wrapping past the end; previous from 0 gives
        // 1, the last.
        player.playNext()
        assertEquals(1, player.currentVideoIndex)
        player.playNext()
        assertEquals(0, player.currentVideoIndex)
        player.playPrevious()
        assertEquals(1, player.currentVideoIndex)
        player.release()
    }
}
