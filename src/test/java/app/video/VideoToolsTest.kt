package app.video

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.start.DeviceMedia
import app.start.DeviceRetriever
import app.start.newProcess
import app.start.nextStarted
import app.start.runTool
import app.start.runFor
import app.initializer.MainProcessInitializer
import app.video.convert.MarkPosition
import app.video.convert.MarkPosition.MarkPositionItem
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.selneno.video.conversion.VideoConversionProgressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The home page's video tools in their host screen (BaseHostActivity, as MainFragment opens them):
 * the watermark, the format conversion and the VR player, with ffmpeg doing the work (FFmpegKit
 * stand-in) on videos made for the run, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceRetriever::class])
class VideoToolsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var media: DeviceMedia

    /** The tool's screen as the home page's tool list opens it, on a phone with a video and a picture. */
    private fun open(tool: String): BaseHostActivity {
        newProcess(app)
        media = DeviceMedia.install()
        media.addVideo("clip1.mp4")
        media.addImage("mark.png")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // the hosted tools register as the start does once the consent is given
        MainProcessInitializer.initFragmentProviders(app)
        return Robolectric.buildActivity(BaseHostActivity::class.java, BaseHostActivity.newIntent(app, tool)).setup().get()
            .also { runFor(500) }
    }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view with this id or text (or its clickable parent). */
    private fun tap(activity: Activity, id: Int = 0, text: String? = null) {
        var view: View? = shown(activity.window.decorView).first { it.id == id || (text != null && (it as? TextView)?.text == text) }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        runFor(500)
    }

    /** The album picker the screen opened: the user ticks its first item and imports it. */
    private fun pickFirst(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(BaseMediaActivity::class.java, request.intent).setup().get()
        runFor(1000)
        tap(picker, R.id.checkbox)
        tap(picker, R.id.tvImport)
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        runFor(1000)
    }

    private fun near(color: Int, r: Int, g: Int, b: Int) =
        abs(Color.red(color) - r) < 30 && abs(Color.green(color) - g) < 30 && abs(Color.blue(color) - b) < 30

    /** The colour of the output video's first frame at (x, y), as fractions of its sides. */
    private fun pixel(video: String, x: Float, y: Float): Int {
        val frame = MediaMetadataRetriever().apply { setDataSource(video) }.frameAtTime!!
        return frame.getPixel((frame.width * x).toInt(), (frame.height * y).toInt())
    }

    /** DeviceMedia's picture colour for the name "mark.png". */
    private val markRgb = Triple(200, 120, 200)

    private fun hasMark(video: String, x: Float, y: Float) = near(pixel(video, x, y), markRgb.first, markRgb.second, markRgb.third)

    @Test
    fun watermarkPutsThePictureAtTheChosenCornerAndOpensTheResult() {
        val host = open("VideoAddWaterMarkFragment")
        tap(host, R.id.tv_change)
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast())
        tap(host, R.id.ll_upload_video)
        pickFirst(host)
        tap(host, R.id.tv_change)
        assertEquals("请先选择水印图片", ShadowToast.getTextOfLatestToast())
        tap(host, R.id.ll_upload_image)
        pickFirst(host)
        tap(host, text = "右下")
        tap(host, R.id.tv_change)
        val fragment = host.supportFragmentManager.fragments.single()
        assertNotNull("progress", fragment.childFragmentManager.findFragmentByTag("VideoProgressDialog"))
        val result = nextStarted(app, BaseVideoActivity::class.java, 30000)
        val output = result.getStringExtra("videoPath")!!
        assertTrue(hasMark(output, 0.95f, 0.95f))
        assertFalse(hasMark(output, 0.05f, 0.05f))
    }

    @Test
    fun conversionTurnsThePickedVideoIntoTheChosenFormatAndOpensIt() {
        val host = open("ConversionFragment")
        tap(host, R.id.fl_empty_status)
        pickFirst(host)
        tap(host, text = "MP4")
        tap(host, R.id.tv_import)
        assertEquals("当前格式为所选格式，请重新选择格式", ShadowToast.getTextOfLatestToast())
        tap(host, text = "AVI")
        tap(host, R.id.tv_import)
        val progress = Robolectric.buildActivity(VideoConversionProgressActivity::class.java,
            nextStarted(app, VideoConversionProgressActivity::class.java)).setup().get()
        val result = nextStarted(app, BaseVideoActivity::class.java, 30000)
        assertTrue(progress.isFinishing)
        val converted = File(result.getStringExtra("convertVideoPath")!!)
        assertEquals("avi", converted.extension)
        assertEquals("avi", runTool("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", converted.path))
        // the player gets a copy it can play (AVI is not among its formats)
        assertTrue(result.getStringExtra("videoPath")!!.endsWith(".mp4"))
        // there its 10 s back control goes back, here to the start
        val player = Robolectric.buildActivity(BaseVideoActivity::class.java, result).setup().visible().get().binding!!.playerView
        for (i in 0 until 50) if (player.exoPlayer.currentPosition > 500) break else runFor(100)
        assertTrue(player.exoPlayer.currentPosition > 500)
        player.findViewById<View>(R.id.iv_back10)!!.performClick()
        assertTrue(player.exoPlayer.currentPosition < 500)
    }

    @Test
    fun vrPlayerPlaysThePickedVideo() {
        val host = open("BraveDorFragment")
        assertFalse(host.findViewById<View>(R.id.tv_start_video)!!.isEnabled)
        tap(host, R.id.fl_empty_status)
        pickFirst(host)
        assertEquals("clip1.mp4", host.findViewById<TextView>(R.id.tv_video_name)!!.text.toString())
        tap(host, R.id.tv_start_video)
        val result = nextStarted(app, BaseVideoActivity::class.java)
        assertTrue(result.getBooleanExtra("vr_video", false))
        // a copy of the picked video in the app's space
        assertEquals(File(media.paths("video").single()).length(), File(result.getStringExtra("videoPath")!!).length())
    }

    /** MarkPosition.addWatermark's run, waited for: the output path, or the error it reported. */
    private fun mark(video: String, position: MarkPositionItem, cancel: Boolean = false): Pair<String?, String?> {
        val done = CountDownLatch(1)
        var output: String? = null
        var error: String? = null
        MarkPosition.addWatermark(video, media.paths("images").single(), File(app.cacheDir, "out-$position.mp4").path, 0, position, 1f,
            onSuccess = { output = it; done.countDown() }, onError = { error = it; done.countDown() })
        if (cancel) MarkPosition.cancelConversion()
        done.await(30, TimeUnit.SECONDS)
        return output to error
    }

    @Test
    fun eachMarkPositionPutsTheMarkWhereItsNameSaysAndAFailedRunIsReported() {
        newProcess(app)
        media = DeviceMedia.install()
        val video = media.addVideo("clip1.mp4").path
        media.addImage("mark.png")
        // the 320x240 picture on a 640x480 video: a corner mark covers that quarter only (where it is, where not)
        val expected = mapOf(
            MarkPositionItem.TOP_LEFT to listOf(0.05f, 0.05f, 0.95f, 0.95f), MarkPositionItem.TOP_RIGHT to listOf(0.95f, 0.05f, 0.05f, 0.95f),
            MarkPositionItem.BOTTOM_LEFT to listOf(0.05f, 0.95f, 0.95f, 0.05f), MarkPositionItem.CENTER to listOf(0.5f, 0.5f, 0.05f, 0.05f),
        )
        val bigVideo = File(app.cacheDir, "big.mp4").path
        runTool("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=640x480:rate=10", "-pix_fmt", "yuv420p", bigVideo)
        for ((position, at) in expected) {
            val out = mark(bigVideo, position).first!!
            assertTrue("$position", hasMark(out, at[0], at[1]))
            assertFalse("$position", hasMark(out, at[2], at[3]))
        }
        // not a video: ffmpeg fails, and the code reports it as failed; a cancelled run as cancelled
        val notVideo = File(app.cacheDir, "broken.mp4").apply { writeText("no video") }.path
        assertTrue(mark(notVideo, MarkPositionItem.TOP_LEFT).second!!.startsWith("处理失败"))
        assertEquals("处理已取消", mark(video, MarkPositionItem.TOP_LEFT, cancel = true).second)
    }

    @Test
    fun conversionErrorsShowAsTheProgressScreenShowsThem() {
        newProcess(app)
        media = DeviceMedia.install()
        val video = media.addVideo("clip1.mp4")
        val broken = File(video.parentFile, "broken.mp4").apply { writeText("no video") }
        fun convert(file: File, format: String): String? {
            ShadowToast.reset()
            val item = AlbumMedia(Uri.fromFile(file).toString(), file.path, file.nameWithoutExtension, 0, 2, "video/mp4", extension = "mp4")
            val screen = Robolectric.buildActivity(VideoConversionProgressActivity::class.java,
                VideoConversionProgressActivity.newIntent(app, item, format)).setup().get()
            repeat(100) { if (!screen.isFinishing) runFor(200) }
            assertTrue(screen.isFinishing)
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("不支持的输出格式", convert(video, "flv"))
        assertEquals("输入与输出格式相同，无法转换", convert(video, "mp4"))
        assertTrue(convert(broken, "avi")!!.startsWith("转换失败"))
    }
}
