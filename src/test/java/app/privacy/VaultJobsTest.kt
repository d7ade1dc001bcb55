/*
 * Exercises the private vault against a fake device media store. DeviceMedia.install seeds and
 * lists device files. importFileToPrivacyLib hides them into the vault's public directory and Room
 * rows. MediaLibViewModel and the vault dialogs then drive folder creation, rename, move,
 * select-all, delete and export. That work finishes on IO threads, so every check polls through
 * until, which idles the main looper between short real sleeps. The Room database is a
 * process-wide singleton, so device() empties its rows before each test. vaultWithOneVideo and
 * moveDialog build the shared start state: one hidden video and a shown move dialog.
 */
package app.privacy

import android.app.Activity
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileDialog
import org.robolectric.shadows.ShadowToast
import app.start.DeviceMedia
import appserver.AppServer
import com.blankj.utilcode.util.Utils
import com.ju.wuba.video.browser.privacy.activity.AddVideoActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.dialog.DeleteFileDialog
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import kotlinx.coroutines.runBlocking
import media.database.MediaDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import privacy.file.addFolder
import privacy.file.encrypt
import privacy.file.exportFile
import privacy.file.importFileToPrivacyLib
import app.mediastore.queryAllVideos
import java.io.File

/** Hiding media from the device in the vault, and the vault's file operations. */
@RunWith(RobolectricTestRunner::class)
class VaultJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once for the whole class; the companion's @JvmStatic gives JUnit the static
            // method @BeforeClass needs.
            AppServer.startForRun()
        }
    }

    private lateinit var media: DeviceMedia
    /**
     * The vault's video directory, listed by tests to see which files import, move and delete
     * leave behind.
     */
    private val vaultVideos get() = Environment.getExternalStoragePublicDirectory("privacyLib/Video")

    @Before
    fun device() {
        // Utils must be initialised with the application before the vault code below uses it.
        Utils.init(RuntimeEnvironment.getApplication())
        // Installed anew in each test, giving each test its own device media store.
        media = DeviceMedia.install()
        // the vault's database outlives a test in this JVM (a singleton): start each test with an empty vault
        runBlocking { rows().forEach { MediaDatabase.dbMedia.mediaDao().delete(it) } }
    }

    /** Runs the main looper, giving the IO threads (files, Room) time, until [done] holds. */
    private fun until(done: () -> Boolean) {
        // At most 250 rounds with a 20 ms sleep each, so about five seconds of real time, before
        // it throws.
        repeat(250) {
            // Idling runs the main-thread callbacks that the background work posted; the sleep
            // gives the IO threads real time to advance.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * runBlocking turns the suspend DAO query into a plain call that returns the table as it
     * stands at that moment.
     */
    private fun rows(): List<PrivacyMedia> = runBlocking { MediaDatabase.dbMedia.mediaDao().getAll() }

    /** One video of the device hidden in the vault, and the vault's view model listing it. */
    private fun vaultWithOneVideo(name: String): MediaLibViewModel {
        media.addVideo(name)
        // Imports every video the device store lists as EXT_VIDEO.
        runBlocking { importFileToPrivacyLib(queryAllVideos(), "EXT_VIDEO") }
        val vm = MediaLibViewModel().apply { mimeType = "EXT_VIDEO" }
        vm.updateDates()
        // updateDates loads asynchronously, so the helper returns only once the main listing holds
        // exactly one entry.
        until { vm.mainMediaDates.value?.dirDates?.size == 1 }
        return vm
    }

    /** The vault's move dialog, shown. */
    private fun moveDialog(vm: MediaLibViewModel): NewMoveFileDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewMoveFileDialog.newInstance(vm)
        dialog.show(host.supportFragmentManager, "move")
        // binding turns non-null once the dialog's view exists, after which callers can tap its
        // buttons.
        until { dialog.binding != null }
        return dialog
    }

    @Test
    fun importScreenMovesTwoVideosIntoTheVault() {
        // addVideo returns the device files, kept so the test can later check that the import
        // removed them.
        val originals = listOf(media.addVideo("a.mp4"), media.addVideo("b.mp4"))
        val screen = Robolectric.buildActivity(AddVideoActivity::class.java,
            AddVideoActivity.getStartIntentForVideo(RuntimeEnvironment.getApplication(), null)).setup()
        val activity = screen.get()
        until { activity.viewModel.importMediaDates.value != null }
        val listed = activity.viewModel.importMediaDates.value!!.tabs.first().tabDates
        assertEquals(2, listed.size)
        // Ticks every listed video before import() runs.
        activity.viewModel.check(listed, true)
        activity.`import`()
        until { activity.supportFragmentManager.findFragmentByTag("DeleteFileDialog") != null }
        val result = activity.supportFragmentManager.findFragmentByTag("DeleteFileDialog") as DeleteFileDialog
        // Tapping tvDelete on the result dialog goes with the originals being removed; the wait
        // also requires the screen to be finishing.
        result.binding!!.tvDelete.performClick()
        until { activity.isFinishing && originals.none { it.exists() } }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // the vault's files are named by the AesCipher-encrypted MediaStore id, as importFileToPrivacyLib does
        val names = vaultVideos.listFiles()!!.map { it.name }.toSet()
        assertEquals(listed.map { it.id.encrypt + ".mp4.abc" }.toSet(), names)
        assertEquals(2, rows().size)
        // The device store lists no video once both are hidden.
        assertTrue(media.paths("video").isEmpty())
    }

    @Test
    fun vaultFolderRenameMoveSelectAllDelete() {
        media.addVideo("c.mp4"); media.addVideo("d.mp4")
        runBlocking { importFileToPrivacyLib(queryAllVideos(), "EXT_VIDEO") }
        val vm = MediaLibViewModel().apply { mimeType = "EXT_VIDEO" }
        vm.updateDates()
        until { vm.mainMediaDates.value?.dirDates?.size == 2 }
        // create a folder
        val dir = runBlocking { addFolder("收藏", vm.mimeType) }!!
        vm.addFolder("收藏", dir)
        // The test treats type 3 as a folder row and type 1 as a video row.
        until { rows().any { it.type == 3 } }
        val folder = vm.mainMediaDates.value!!.dirDates!!.first { it.type == 3 }
        // rename one video; an empty name gives the item back its own name (modifiedName blank)
        val video = vm.mainMediaDates.value!!.dirDates!!.first { it.type == 1 }
        vm.check(listOf(video), true)
        vm.rename("片段一")
        until { rows().any { it.modifiedName == "片段一" } }
        // Selects the entry the view model lists now under the same id, not the object read before
        // the rename.
        vm.check(listOf(vm.mainMediaDates.value!!.dirDates!!.first { it.id == video.id }), true)
        vm.rename("")
        until { rows().none { it.modifiedName == "片段一" } }
        // move it into the folder: its file goes into the folder's directory
        vm.check(listOf(vm.mainMediaDates.value!!.dirDates!!.first { it.id == video.id }), true)
        vm.moveFile(folder)
        until { rows().first { it.id == video.id }.parentId == folder.id }
        // The row's path follows the file, so its parent equals the directory addFolder returned.
        assertTrue(File(rows().first { it.id == video.id }.path).parentFile == dir)
        until { vm.libDirMediaDates.value?.get(folder.id)?.dirDates?.size == 1 }
        // select all in the main directory (edit mode), then delete: the folder and its video go too
        vm.checkAll()
        assertEquals(true, vm.isCheckAll.value)
        // Worked count: two videos plus the folder, less the video moved into it, leaves two items
        // in the main directory.
        assertEquals(2, vm.selectedMedia.value!!.size)
        vm.delete()
        // Deleting the folder also removes the video inside it, so no row is left.
        until { rows().isEmpty() }
        // Only files are checked; directories may remain in the vault's directory.
        assertTrue(vaultVideos.listFiles()!!.none { it.isFile })
    }

    @Test
    fun aMoveIntoTheFolderTheItemIsAlreadyInIsRefused() {
        val vm = vaultWithOneVideo("f.mp4")
        // Checks every entry of the main listing, which is here the one video.
        vm.check(vm.mainMediaDates.value!!.dirDates!!, true)
        val dialog = moveDialog(vm)
        val host = dialog.requireActivity()
        // no folder is chosen: the target is the main folder, where the video already is
        dialog.binding!!.tvConfirm.performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(host.getString(R.string.same_dir_chosen), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        // The dialog stays added and the row keeps the null parentId that a main-folder item has.
        assertNull(rows().single().parentId)
    }

    @Test
    fun aVideoMovesIntoAFolderAddedInTheMoveDialog() {
        val vm = vaultWithOneVideo("g.mp4")
        val video = vm.mainMediaDates.value!!.dirDates!!.single()
        vm.check(listOf(video), true)
        val dialog = moveDialog(vm)
        // 新建文件夹: the typed name becomes one folder (the checked video keeps its name)
        dialog.binding!!.tvAddFolder.performClick()
        // as? turns a missing or not-yet-shown input dialog into null, so the wait keeps polling
        // instead of throwing.
        until { (dialog.childFragmentManager.findFragmentByTag("addFolder") as? InputNameDialog)?.binding != null }
        val input = dialog.childFragmentManager.findFragmentByTag("addFolder") as InputNameDialog
        input.binding!!.edtName.setText("收藏")
        input.binding!!.tvConfirm.performClick()
        until { rows().any { it.type == 3 } }
        val folder = rows().single { it.type == 3 }
        assertEquals("收藏", folder.name)
        assertTrue(rows().first { it.id == video.id }.modifiedName.isBlank())
        val dir = File(folder.path)
        // the dialog lists the folder as a row a user can tap
        until {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // its frames lay the list out
            dialog.binding?.rvFileCheck?.findViewHolderForAdapterPosition(0) != null
        }
        val row = dialog.binding!!.rvFileCheck.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("收藏", row.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString())
        // Tapping the row selects the folder as the move target before confirming.
        row.performClick()
        dialog.binding!!.tvConfirm.performClick()
        until { rows().first { it.id == video.id }.parentId == folder.id }
        assertEquals(dir, File(rows().first { it.id == video.id }.path).parentFile)
        // The dialog dismisses itself after the move, and the count shows the folder was created
        // only once.
        until { !dialog.isAdded }
        assertEquals(1, rows().count { it.type == 3 })
    }

    @Test
    fun exportGoesBackToTheGalleryUnderAFreeNameWhenTheOriginalStillExists() {
        val original = media.addVideo("e.mp4")
        // The import returns the hidden rows; single() asserts exactly one.
        val hidden = runBlocking { importFileToPrivacyLib(queryAllVideos(), "EXT_VIDEO") }!!.single()
        val exported = runBlocking { exportFile(hidden) }
        assertNotNull(exported)
        // the original was kept on the device, so the export takes e_1.mp4 beside it
        assertTrue(File(original.parentFile, "e_1.mp4").exists())
        assertTrue(media.paths("video").contains(File(original.parentFile, "e_1.mp4").absolutePath))
        // Export removes the vault file and its row.
        assertFalse(File(hidden.path).exists())
        assertTrue(rows().isEmpty())
    }
}
