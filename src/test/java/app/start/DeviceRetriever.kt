/*
 * Resolves every source MediaMetadataRetriever is given to a file path and answers from the
 * machine's ffprobe and ffmpeg. The setDataSource overloads only record that path. For a content
 * uri it is the /proc path of a descriptor the shadow opens and keeps. Metadata is probed on the
 * first extractMetadata, while each frame request runs ffmpeg into a temporary PNG. release and
 * close drop the descriptor opened for a content uri.
 */
package app.start

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.io.FileDescriptor
import kotlin.math.min

/**
 * Stands in for the device's media decoder behind MediaMetadataRetriever (Robolectric's retriever
 * knows only what a test registers): it reads the real file, with ffprobe for the size, rotation
 * and duration, and ffmpeg for a frame. A source is a path, a file or content uri (the content is
 * opened through the app's ContentResolver) or an open file descriptor. StartApp and the job tests
 * use it through @Config(shadows = [DeviceRetriever::class]).
 */
@Implements(MediaMetadataRetriever::class)
class DeviceRetriever : ShadowMediaMetadataRetriever() {
    /**
     * Set by the setDataSource calls. While it is null, metadata is empty and frames are null.
     */
    private var path: String? = null
    /**
     * Held until release. The /proc path names this descriptor's number, so it must stay open
     * while ffprobe and ffmpeg read through it.
     */
    private var opened: ParcelFileDescriptor? = null
    /**
     * Probed once, from the path set at the time of the first read.
     */
    private val metadata by lazy { probe() }

    @Implementation
    override fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    override fun setDataSource(context: Context, uri: Uri) {
        // A file uri is read from its own path. Any other scheme goes through the ContentResolver,
        // and a null descriptor leaves path null.
        path = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path
        else context.contentResolver.openFileDescriptor(uri, "r")?.also { opened = it }?.let { fdPath(it.fileDescriptor) }
    }

    @Implementation
    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        // The whole file behind the descriptor is read through its /proc path.
        path = fdPath(fd)
    }

    /**
     * A key the probe did not fill returns null.
     */
    @Implementation
    override fun extractMetadata(keyCode: Int): String? = metadata[keyCode]

    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? {
        val source = path ?: return null
        val png = File.createTempFile("frame", ".png")
        try {
            // Locale.ROOT keeps a dot as the decimal mark, and negative times count as the start.
            // 1,500,000 µs becomes "1.500".
            val seconds = "%.3f".format(java.util.Locale.ROOT, maxOf(timeUs, 0L) / 1e6)
            runTool("ffmpeg", "-v", "error", "-y", "-ss", seconds, "-i", source, "-frames:v", "1", png.absolutePath)
            // An empty or missing output means ffmpeg wrote no frame, and null is returned.
            return if (png.length() > 0) BitmapFactory.decodeFile(png.absolutePath) else null
        } finally {
            // The temporary file is removed even when decoding throws.
            png.delete()
        }
    }

    /**
     * The no-argument form takes the frame at time 0.
     */
    @Implementation
    override fun getFrameAtTime(): Bitmap? = getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

    /** The frame scaled to fit dstWidth x dstHeight, its sides kept in proportion, as Android does. */
    @Implementation
    override fun getScaledFrameAtTime(timeUs: Long, option: Int, dstWidth: Int, dstHeight: Int): Bitmap? {
        val frame = getFrameAtTime(timeUs, option) ?: return null
        // The smaller ratio wins so that both sides fit. A 320x240 frame into 100x100 scales by
        // min(0.3125, 0.4167) = 0.3125, giving 100x75. Each side is kept at least one pixel.
        val scale = min(dstWidth.toFloat() / frame.width, dstHeight.toFloat() / frame.height)
        return Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt().coerceAtLeast(1), (frame.height * scale).toInt().coerceAtLeast(1), true)
    }

    @Implementation
    protected fun release() {
        opened?.close()
        opened = null
    }

    @Implementation
    protected fun close() = release()

    private fun probe(): Map<Int, String> {
        val source = path ?: return emptyMap()
        // ffprobe prints plain key=value lines for the streams and the format, without section
        // wrappers.
        val out = runTool(
            "ffprobe", "-v", "error", "-show_entries",
            "stream=codec_type,width,height:stream_tags=rotate:stream_side_data=rotation:format=duration",
            "-of", "default=noprint_wrappers=1", source
        )
        // Lines without = are dropped. Each key is split at its first =, so a value keeps any
        // further = signs.
        val values = out.lines().filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val map = HashMap<Int, String>()
        values["width"]?.let { map[MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH] = it }
        values["height"]?.let { map[MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT] = it }
        if ("codec_type=video" in out.lines()) map[MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO] = "yes"
        if ("codec_type=audio" in out.lines()) map[MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO] = "yes"
        // Android reports a clockwise rotation in 0..359; ffprobe's display matrix turns the other way
        val rotation = (values["rotate"] ?: values["rotation"]?.let { (-it.toDouble().toInt()).toString() })?.toIntOrNull()
        // A rotate tag of 90 stays 90, and a display-matrix rotation of -90 is negated to 90. A
        // tag of -90 gives ((-90 % 360) + 360) % 360 = 270. With neither, the key still reads 0.
        map[MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION] = (((rotation ?: 0) % 360 + 360) % 360).toString()
        // ffprobe gives the duration in seconds with a fraction: 2.000000 becomes 2000 ms.
        values["duration"]?.toDoubleOrNull()?.let { map[MediaMetadataRetriever.METADATA_KEY_DURATION] = (it * 1000).toLong().toString() }
        return map
    }

    private fun fdPath(fd: FileDescriptor): String {
        // Reads the private int field fd of java.io.FileDescriptor by reflection. The
        // /proc/<pid>/fd/<n> path lets the tools reach the same open file on Linux.
        val number = FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }.getInt(fd)
        return "/proc/${ProcessHandle.current().pid()}/fd/$number"
    }
}

/** Runs a program of the machine (ffmpeg, ffprobe) to its end; its output and errors as text. */
internal fun runTool(vararg command: String): String {
    // stderr is merged into stdout, so one read collects everything. Reading to the end before
    // waitFor keeps the child from blocking on a full pipe. The exit code is not returned.
    val process = ProcessBuilder(*command).redirectErrorStream(true).start()
    return process.inputStream.bufferedReader().readText().trim().also { process.waitFor() }
}
