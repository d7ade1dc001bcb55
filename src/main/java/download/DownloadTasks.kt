/*
 * Starts url downloads into one shared cache folder and returns the running okdownload task for
 * the caller to keep or cancel.
 */
package download

import app.video.browser.AppEnv
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import java.io.File

/**
 * Downloads url with okdownload into the app's download cache ("download" under the cache dir,
 * the file named by the server or the url), reporting to listener; an earlier complete download
 * of the same url is reported at once as completed.
 */
fun downloadTask(url: String, listener: DownloadListener): DownloadTask {
    // Created when missing; apply hands back the File either way.
    val dir = File(AppEnv.context.cacheDir, "download").apply { if (!exists()) mkdirs() }
    val task = DownloadTask.Builder(url, dir)
        .setPassIfAlreadyCompleted(true)
        .build()
    // enqueue returns at once; progress and the end arrive later through listener.
    task.enqueue(listener)
    return task
}
