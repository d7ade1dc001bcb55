/*
 * Downloads remote images and videos into the app's private files directory and copies them into
 * the device gallery. downloadToAppDir streams a URL to a file and reports fractional progress,
 * and saveToGallery then picks the video saver or savePhotoAlbum from the isVideo flag. Every
 * entry point switches to Dispatchers.IO. Download and image-save failures are caught and turned
 * into null.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import app.datastore.VideoAlbumSaver
import app.datastore.Logger2
import com.ju.wuba.video.browser.u.screenHeight
import com.ju.wuba.video.browser.u.screenWidth
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import com.blankj.utilcode.util.ImageUtils as BitmapSaver

object MediaDownloadHelper {
    /**
     * One OkHttpClient is shared by every download this object makes.
     */
    private val client = OkHttpClient()

    /**
     * Downloads a media file into the app's private files directory.
     * Notifies the caller of download progress via the [onProgress] callback.
     */
    suspend fun downloadToAppDir(isVideo: Boolean = false, url: String,
                                 onProgress: suspend (Float) -> Unit): File? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()
            // A non-2xx HTTP status ends the download with null, and no file is created.
            if (!response.isSuccessful) return@withContext null

            val body = response.body ?: return@withContext null
            // OkHttp gives -1 here when the length is unknown, and the progress check below relies
            // on that.
            val contentLength = body.contentLength()

            val input = body.byteStream()
            // The file name is the last URL path segment with the query removed, so a URL ending
            // in /clip.mp4?t=1 is saved as clip.mp4.
            val fileName = url.substringAfterLast("/").substringBefore("?")
            val privatePath = PrivacyPlayerApplication.context?.filesDir
            val albumName = if(isVideo) "Extracted/Videos" else "Extracted/Images"
            val folder = File(privatePath, albumName)
            if (!folder.exists()) folder.mkdirs()

            val targetFile = File(folder, if (fileName.isBlank()) {
                // With no usable name, the current time in milliseconds plus .mp4 or .jpg becomes
                // the file name.
                System.currentTimeMillis().toString() + if(isVideo) ".mp4"else ".jpg"
            } else fileName)

            val buffer = ByteArray(8192)
            var bytesRead: Int
            var totalBytesRead = 0L

            // use() closes the output stream even when a read or write throws.
            FileOutputStream(targetFile).use { output ->
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // Progress is only reported when the size is known, so 4096 of 16384 bytes
                    // gives 0.25.
                    if (contentLength > 0) {
                        val progress = totalBytesRead.toFloat() / contentLength
                        onProgress(progress)
                    }
                }
            }
            targetFile
        } catch (e: Exception) {
            // Any failure during the request, directory setup or copy prints its stack trace and
            // returns null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Saves the downloaded image to the system gallery on the IO thread.
     */
    suspend fun savePhotoAlbum(file: File?): String? = withContext(Dispatchers.IO) {
        try {
            file ?: return@withContext null
            // The image is decoded scaled to the screen size before it is saved as a PNG.
            val bitmap = BitmapSaver.getBitmap(file, screenWidth, screenHeight)
            val albumFile: File? = BitmapSaver.save2Album(bitmap, "extract", Bitmap.CompressFormat.PNG)

            albumFile?.absolutePath
        } catch (e: Exception) {
            // Decode and save failures are logged and give null rather than propagating.
            Logger2.info("Emoji", e.toString())
            null
        }
    }

    /**
     * Saves the downloaded image to the system gallery or video album on the IO thread.
     */
    suspend fun saveToGallery(
        context: Context,
        file: File,
        isVideo: Boolean = false
    ): Boolean = withContext(Dispatchers.IO) {
        Logger2.info("LOG_EXTRACT", "the file is $file")
        // Videos return the album saver's result, and images count as saved when savePhotoAlbum
        // returns a path.
        if (isVideo) {
            VideoAlbumSaver.saveVideoToAlbum(
                videoFilePath = file.absolutePath,
                context = context
            )
        } else {
            savePhotoAlbum(file) != null
        }
    }
}
