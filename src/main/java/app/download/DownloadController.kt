/*
 * Downloads a file from a URL into the app's external files directory, resuming from a partial
 * ".temp" file when one exists. The download runs on an IO coroutine and asks the server for only
 * the missing bytes with a Range header. It appends each chunk to the temp file, reports progress
 * and the result on the main thread, and renames the temp file when the body ends. One Mutex acts
 * as a pause gate that the copy loop and pause/resume share. The isDownloading flag blocks a
 * second concurrent start.
 */
package app.download

import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

object DownloadController {

    /**
     * Kept so cancel can abort a blocking execute() or read from outside the coroutine.
     */
    private var currentCall: Call? = null
    var downloadJob: Job? = null
    private val httpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

    @Volatile
    private var isDownloading = false
    /**
     * Locked means paused: pause holds the lock and the copy loop suspends on it.
     */
    private val mutex = Mutex(false)

    /**
     * Unlocks the gate before cancelling, so a loop parked in mutex.lock() can resume and see the
     * cancellation.
     */
    fun cancel(uri: String? = null) {
        isDownloading = false
        if (mutex.isLocked)
            mutex.unlock()
        currentCall?.cancel()
        currentCall = null
        downloadJob?.cancel()

        // Clean up temporary files
        if (uri != null && uri.isNotEmpty()) {
            // Rebuilds the same temp name the download uses, e.g. ".../app.apk" becomes
            // "app.apk.temp".
            val name = uri.substringAfterLast("/")
            val tempFile = File(PrivacyPlayerApplication.context?.getExternalFilesDir(null), name + ".temp")
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
    }

    fun downloadApkResumedProcess(
        apkLink: String,
        onProgress: (Int) -> Unit,
        onComplete: (String) -> Unit,
        onError: (Throwable) -> Unit = NoOpThrowableHandler
    ) {
        // Prevent already running process duplication
        if (isDownloading) {
            // Reported on the caller's thread, not on Main, because no coroutine has started yet.
            onError(IllegalStateException("Download already in progress"))
            return
        }

        downloadJob?.cancel()
        isDownloading = true
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            val fileName = apkLink.substringAfterLast("/")
            val parent = PrivacyPlayerApplication.context?.getExternalFilesDir(null)
            val apkFile = File(parent, fileName)
            val tempFile = File(apkFile.path + ".temp")
            // A 1000-byte temp file gives the header "bytes=1000-".
            val existingBytes = if (tempFile.exists()) tempFile.length() else 0L
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                // Resume from the bytes already stored in the temporary file
                val request = Request.Builder().url(apkLink).addHeader("Range", "bytes=$existingBytes-").build()
                currentCall = httpClient.newCall(request)
                val response = currentCall!!.execute()

                // A 200 reply to a resumed request carries the whole file, and appending it would
                // corrupt the temp file. Deleting the temp file makes the next attempt start from
                // zero.
                if ((response.code != 206 && existingBytes > 0) || !response.isSuccessful) {
                    tempFile.delete()
                    throw IOException("Server does not support partial content.")
                }

                val body = response.body ?: throw IOException("Empty body.")
                // With 1000 bytes stored and a 3000-byte body, the total is 4000. After 1000 more
                // bytes are read, progress is 2000*100/4000 = 50.
                val totalLength = existingBytes + body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(tempFile, true)
                var totalRead = existingBytes
                val buffer = ByteArray(8 * 1024)
                var read: Int = -1
                while (inputStream.read(buffer).also { x -> read = x } != -1) {
                    // Waits here while the download is paused
                    mutex.lock()
                    mutex.unlock()
                    outputStream.write(buffer, 0, read)
                    totalRead += read
                    val progress = ((totalRead * 100).toFloat() / totalLength).toInt()
                    withContext(Dispatchers.Main) { onProgress(progress) }
                }
                outputStream.flush()
                // Gives the final name only after the whole body has been written and flushed.
                tempFile.renameTo(apkFile)
                withContext(Dispatchers.Main) { onComplete(apkFile.absolutePath) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onError(e) }
            } finally {
                // Runs on success, error and cancellation, so a later start is never refused and
                // the gate is left open.
                isDownloading = false
                outputStream?.close()
                inputStream?.close()
                if (mutex.isLocked) {
                    mutex.unlock()
                }
            }
        }
    }

    suspend fun pause() {
        if (!mutex.isLocked)
        mutex.lock()
    }

    suspend fun resume() {
        if (mutex.isLocked)
        mutex.unlock()
    }

    /**
     * Default handler, so errors are dropped when the caller passes none.
     */
    private object NoOpThrowableHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

}
