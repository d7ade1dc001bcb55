/*
 * Copies a local video file into the shared gallery and reports whether this worked. On API 29 and
 * above, buildVideoValues describes the video, a MediaStore row is inserted, the bytes are
 * streamed into the returned URI, IS_PENDING is cleared and a scan broadcast is sent. Below API
 * 29, the file is byte-copied into the public DCIM directory and handed to MediaScannerConnection
 * with ScanLogListener as the callback. VideoAlbumSaver wraps the String extension for callers
 * that pass a path and a context.
 */
package app.datastore

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.nio.file.Files
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * now is in milliseconds, as given by the caller; DATE_MODIFIED and DATE_ADDED store it in seconds.
 */
fun buildVideoValues(context: Context, videoFile: File, now: Long): ContentValues {
    val contentValues = ContentValues()
    // RELATIVE_PATH exists only from API 29. It places the video in a DCIM subfolder named after
    // the app's package.
    if (Build.VERSION.SDK_INT >= 29) {
        contentValues.put(
            MediaStore.Video.Media.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + File.separator + context.packageName
        )
    }
    contentValues.put(MediaStore.Images.Media.TITLE, videoFile.name)
    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.name)
    contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    contentValues.put(MediaStore.Video.Media.DATE_TAKEN, now)
    // The seconds columns drop the remainder, so now = 12,345 ms is stored as 12 while DATE_TAKEN
    // keeps 12345.
    contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, now / 1000)
    contentValues.put(MediaStore.Video.Media.DATE_ADDED, now / 1000)
    // This is the source file's byte length at call time. File.length() gives 0 if the file does
    // not exist.
    contentValues.put(MediaStore.Video.Media.SIZE, videoFile.length())
    return contentValues
}


/****
 * 将保存在本地的视频插入到相册
 * 兼容android Q访问能过MediaStore不能直接访问DCIM的目录
 * android Q需要写入的uri不能直接使用文件路径，需要使用context.getContentResolver().insert之后返回的
 */
fun String.saveVideoToAlbum(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        try {
            val resolver = context.contentResolver
            Logger2.debug("LOG_WALLPAPER", this)
            val videoFile = File(this)
            val now = System.currentTimeMillis()
            val contentValues = buildVideoValues(context, videoFile, now)
            val uri = resolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            // Bytes are copied only when the app also targets API 29 or higher. Otherwise the row
            // is still updated but gets no content from this code.
            if (uri != null && Build.VERSION.SDK_INT >= 29 && context.applicationInfo.targetSdkVersion >= 29) {
                // 适配android 10
                val outputStream = resolver.openOutputStream(uri)
                Files.copy(videoFile.toPath(), outputStream)
                outputStream!!.close()
            }
            // Reusing the cleared ContentValues makes the update write only IS_PENDING = 0.
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            // If insert returned null, uri!! throws here and the catch leads to the final return
            // false.
            context.contentResolver.update(uri!!, contentValues, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        Logger2.debug("LOG_WALLPAPER", "videoFile : " + this)
        // 复制到公共DCIM目录
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val file = File(this)
        val saveFile = File(path, file.name)
        var inputStream: FileInputStream? = null
        var out: BufferedOutputStream? = null
        try {
            inputStream = FileInputStream(file)
            out = BufferedOutputStream(FileOutputStream(saveFile))
            // The loop copies 1024-byte chunks until read returns -1 at end of file.
            val buffer = ByteArray(1024) // 1KB/次
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                out.write(buffer, 0, bytesRead) // 写入输出流
            }
            // 创建一个用于扫描保存文件的MediaScannerConnection
            // 当文件在设备上准备好来响应媒体扫描器请求时，通知接口执行回调。
            MediaScannerConnection.scanFile(
                context, arrayOf<String>(saveFile.absolutePath), arrayOf<String>("video/*"),
                ScanLogListener()
            )
        } catch (e: Exception) {
            // Any failure while opening or copying returns false. The finally block still closes
            // whichever streams were opened.
            e.printStackTrace()
            return false
        } finally {
            try {
                inputStream?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }
    // Reached only when the API 29 and above branch threw an exception.
    return false

}

/**
 * The album saving in the form VideoAlbumSaver.saveVideoToAlbum(path, context), as the download
 * helpers call it.
 */
object VideoAlbumSaver {
    /**
     * Gives the same result as calling the String extension directly on the path.
     */
    fun saveVideoToAlbum(videoFilePath: String, context: Context): Boolean =
        videoFilePath.saveVideoToAlbum(context)
}
