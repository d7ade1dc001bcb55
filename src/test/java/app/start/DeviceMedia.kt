/*
 * Keeps an in-memory list of rows per media table, each row a ContentValues whose DATA column
 * points at a real file on external storage. install registers the provider. add, addVideo and
 * addImage write a file and list it through insert. The app's queries, updates, deletes and file
 * opens all go through rowsOf, which picks rows by table and optional id. Every access to the list
 * is synchronized on it, so calls arriving from background threads see one consistent list.
 */
package app.start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream

/**
 * Stands in for the device's MediaStore (the "media" content provider of Android, which Robolectric
 * lacks): its video and image tables, over real files under the external storage directory. It
 * answers what the app asks of it: query, insert + openFile (the gallery export writes through
 * it), update and delete. [install] registers it; [addVideo] / [addImage] put a file on the device
 * (a real video made with Debian's ffmpeg, a PNG drawn with Bitmap.compress) and list it.
 */
class DeviceMedia : ContentProvider() {

    /**
     * id is kept apart from values, so _ID is never read from the ContentValues.
     */
    private class Row(val id: Long, val kind: String, val values: ContentValues)

    /**
     * The list is shared by all calls and guarded by synchronized(rows). A new id is the largest
     * present plus one: with rows 1 and 3, the next row gets 4.
     */
    private val rows = ArrayList<Row>()

    override fun onCreate() = true

    /** "video" or "images": the table a uri such as content://media/external/video/media/3 names. */
    private fun kind(uri: Uri): String = uri.pathSegments.getOrNull(1) ?: "files"

    private fun rowsOf(uri: Uri): List<Row> {
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        return synchronized(rows) { rows.filter { it.kind == kind(uri) && (id < 0 || it.id == id) } }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // Without a projection, only _ID and DATA come back.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        // Each requested column is filled from the row's values and _ID from the row's id. A
        // column the row lacks comes back null.
        val cursor = MatrixCursor(columns)
        // newest first, as the app's DATE_MODIFIED DESC asks
        rowsOf(uri).sortedByDescending { it.id }.forEach { row ->
            cursor.addRow(columns.map { if (it == MediaStore.MediaColumns._ID) row.id else row.values.get(it) })
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Taking the id and appending the row happen under one lock, so two inserts at once cannot
        // get the same id. The incoming values are copied into a new ContentValues, and null
        // becomes an empty set.
        val row = synchronized(rows) {
            Row((rows.maxOfOrNull { it.id } ?: 0L) + 1, kind(uri), ContentValues(values ?: ContentValues())).also { rows += it }
        }
        // now is in seconds, the unit of the date columns, and it also names a file that has no
        // DISPLAY_NAME. With RELATIVE_PATH Movies/ and DISPLAY_NAME a.mp4, DATA becomes <external
        // storage>/Movies/a.mp4. With neither, it becomes <external storage>/DCIM/<now>.
        val now = System.currentTimeMillis() / 1000
        // a new item without a path: MediaStore places it at RELATIVE_PATH/DISPLAY_NAME on the volume
        if (row.values.getAsString(MediaStore.MediaColumns.DATA) == null) row.values.put(MediaStore.MediaColumns.DATA,
            File(File(Environment.getExternalStorageDirectory(), row.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_DCIM),
                row.values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "$now").path)
        row.values.put(MediaStore.MediaColumns.DATE_ADDED, now)
        row.values.put(MediaStore.MediaColumns.DATE_MODIFIED, now)
        // The returned uri is the table uri plus the new id, which rowsOf later resolves back to
        // this row.
        return ContentUris.withAppendedId(uri, row.id)
    }

    /**
     * The given values are merged into every matching row, and the count of rows touched is
     * returned.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        rowsOf(uri).onEach { it.values.putAll(values ?: ContentValues()) }.size

    /** Deletes the rows and their files, as MediaStore does. */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        // Files are deleted outside the lock. The rows are then removed by identity, since Row
        // does not override equals.
        val hit = rowsOf(uri)
        hit.forEach { row -> row.values.getAsString(MediaStore.MediaColumns.DATA)?.let { File(it).delete() } }
        synchronized(rows) { rows.removeAll(hit.toSet()) }
        return hit.size
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // A uri that matches no row, or a row without DATA, throws FileNotFoundException, the
        // exception openFile declares.
        val path = rowsOf(uri).firstOrNull()?.values?.getAsString(MediaStore.MediaColumns.DATA)
            ?: throw java.io.FileNotFoundException("no media row $uri")
        // Parent folders are created so that a write mode can create the file insert only named.
        val file = File(path).also { it.parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Returns null when no row matches or the row has no MIME_TYPE.
     */
    override fun getType(uri: Uri): String? =
        rowsOf(uri).firstOrNull()?.values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    /** The rows of the table ("video" or "images") as the device's gallery lists them: their file paths. */
    fun paths(kind: String): List<String> = synchronized(rows) {
        rows.filter { it.kind == kind }.mapNotNull { it.values.getAsString(MediaStore.MediaColumns.DATA) }
    }

    /** Lists a file that lies on the device in the table of [kind]. */
    fun add(kind: String, file: File, mimeType: String, durationMs: Int? = null): Uri =
        insert(Uri.parse("content://media/external/$kind/media"), ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // Only videos carry DURATION; addImage passes none.
            durationMs?.let { put(MediaStore.MediaColumns.DURATION, it) }
        })

    /** A real 2 s H.264 video (ffmpeg's test picture) in DCIM/Camera, listed in the video table. */
    fun addVideo(name: String): File {
        val file = File(camera(), name)
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
            "-i", "testsrc=duration=2:size=320x240:rate=15", "-pix_fmt", "yuv420p", "-c:v", "libx264", file.absolutePath
        ).redirectErrorStream(true).start()
        // ffmpeg must be on the test machine's PATH. Its errors are merged into stdout, so a
        // failed run reports ffmpeg's own messages.
        check(ffmpeg.waitFor() == 0 && file.exists()) { "ffmpeg made no video: " + ffmpeg.inputStream.bufferedReader().readText() }
        add("video", file, "video/mp4", 2000)
        return file
    }

    /** A PNG picture in DCIM/Camera, listed in the image table. */
    fun addImage(name: String): File {
        val file = File(camera(), name)
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        // The red value depends on the name's length, so differently named pictures differ. A
        // 5-letter name gives 40 + 100 % 200 = 140, and a 12-letter name gives 40 + 240 % 200 =
        // 80.
        Canvas(bitmap).drawColor(Color.rgb(40 + name.length * 20 % 200, 120, 200))
        // The quality 100 has no effect on PNG, which is lossless.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        add("images", file, "image/png")
        return file
    }

    /**
     * The folder is created on demand, so the first file can be written into it.
     */
    private fun camera(): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").also { it.mkdirs() }

    companion object {
        /**
         * Registers the device's media provider under the "media" authority and returns it; gives the
         * device its primary external volume too (Environment.isExternalStorageManager reads it).
         */
        fun install(): DeviceMedia {
            ShadowEnvironment.addExternalDir("emulated-0")
            return Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        }
    }
}
