/*
 * Loads a cached, encrypted list of hot-video groups into replayable shared flows, and saves
 * images and videos to local storage. parseVideoData and parseVideoListById both read the same
 * cache through decryptAndParseList, keep its first three entries and order them by sort.
 * parseVideoData publishes those groups, and parseVideoListById publishes the resources of one
 * group. Wallpaper images are written as PNG files with random names under the app's files
 * directory in wallpaper_resource. Videos are fetched with downloadTask, and VideoDownloadListener
 * reports the outcome through a callback once the task ends, after an optional copy into the
 * album.
 */
package com.ju.wuba.video.browser.hv.vm

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.config3.HotVideoConfig
import app.datastore.decrypt
import com.google.gson.reflect.TypeToken
import app.datastore.VideoAlbumSaver
import app.datastore.Logger2
import app.datastore.EventBus
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.hv.bean.HotVideoResource
import com.ju.wuba.video.browser.hv.bean.HotVideoResult
import com.ju.wuba.video.browser.u.getScreenHeight
import com.ju.wuba.video.browser.u.getScreenWidth
import com.ju.wuba.video.browser.u.imageUrlFix
import download.downloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.util.UUID

class HotVideoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first access, with a replay of one, so a collector that subscribes after an emit
     * still receives the most recent list.
     */
    private val localResultFlowLazy = lazy { MutableSharedFlow<List<HotVideoResult>>(1) }
    fun getLocalResultFlow() = localResultFlowLazy.value

    private val localVideoFlowLazy = lazy { MutableSharedFlow<List<HotVideoResource>>(1) }
    fun getLocalVideoFlow() = localVideoFlowLazy.value


    /**
     * 解析视频数据 存入Flow
     */
    fun parseVideoData() {
        // Only the first three entries in cache order are kept, and then they are reordered by
        // sort, highest first. For example, sort values 1, 5, 3 come out as 5, 3, 1. An empty or
        // undecodable cache gives an empty list, and that empty list is still emitted.
        val res: List<HotVideoResult> = decryptAndParseList<HotVideoResult>(AppConfig.getVideoCaches())
            .take(3)
            .sortedByDescending { it.sort }
        // Main.immediate runs the emit at once when the caller is already on the main thread,
        // instead of posting it.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            getLocalResultFlow().emit(res)
        }
    }

    /**
     * 解析视频数据 存入Flow
     */
    fun parseVideoListById(id: Long) {
        // Uses the same cut to three entries, so an id outside the first three cached groups is
        // not found and an empty list is emitted.
        val res: HotVideoResult? = decryptAndParseList<HotVideoResult>(AppConfig.getVideoCaches())
            .take(3)
            .sortedByDescending { it.sort }
            .firstOrNull { it.id == id }
        val videoList: List<HotVideoResource> = res?.list ?: emptyList()
        viewModelScope.launch(Dispatchers.Main.immediate) {
            getLocalVideoFlow().emit(videoList)
        }
    }


    /**
     * 保存到临时目录
     *
     * @param bitmap Bitmap
     * @return File?
     */
    suspend fun saveResultWallpaper(bitmap: Bitmap): File? {
        return withContext(Dispatchers.IO) {
            try {
                val staticCacheFileDir = PrivacyPlayerApplication.context?.filesDir?.path +
                        File.separator + "wallpaper_resource"
                // A random UUID name means every call writes a new file and never overwrites an
                // earlier wallpaper.
                var fileName = UUID.randomUUID().toString() + ".png"
                val wallpaperFile = File(staticCacheFileDir, fileName)
                // The false flag leaves the bitmap unrecycled for the caller. Any error is caught,
                // and the method then returns null.
                ImageUtils.save(bitmap, wallpaperFile, Bitmap.CompressFormat.PNG, false)
                wallpaperFile
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * 保存视频到相册
     *
     * @param source String
     */
    suspend fun saveSourceToAlbum(
        context: Context,
        source: String,
        saveToAlbum: Boolean = true,
        callback: (Boolean, String) -> Unit
    ) {
        val listener = VideoDownloadListener(saveToAlbum, callback, context)
        downLoadVideo(source, listener)
    }


    /**
     * 保存临时静态壁纸
     *
     * @param source String
     * @return String?
     */
    suspend fun saveStaticWallpaperOrAlbum(
        context: Context,
        source: String,
        saveToAlbum: Boolean = false
    ): String? {
        return withContext(Dispatchers.IO) {
            try {
                val staticCacheFileDir = PrivacyPlayerApplication.context?.filesDir?.path +
                        File.separator + "wallpaper_resource"
                var fileName = UUID.randomUUID().toString() + ".png"
                val wallpaperFile = File(staticCacheFileDir, fileName)
                // 用Glide将图片下载到本地或者从缓存取出
                val imageFile = Glide.with(PrivacyPlayerApplication.context!!)
                    .asFile()
                    .load(source.imageUrlFix())
                    .submit()
                    .get()
                // The image is decoded with the screen width and height as its size bound before
                // it is saved. The true flag recycles that decoded bitmap after it is written.
                ImageUtils.save(
                    ImageUtils.getBitmap(
                        imageFile,
                        getScreenWidth(),
                        getScreenHeight()
                    ), wallpaperFile, Bitmap.CompressFormat.PNG, true
                )
                if (saveToAlbum) {
                    // The album copy is decoded from the downloaded file itself, not from the
                    // screen-sized copy.
                    ImageUtils.save2Album(
                        BitmapFactory.decodeFile(imageFile.absolutePath),
                        Bitmap.CompressFormat.PNG
                    )
                }
                // Returns the app-private copy's path even when an album copy was also made. Any
                // exception gives null.
                wallpaperFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 缩放壁纸并保存
     *
     * @param source String
     * @param width Int
     * @param height Int
     * @return File?
     */
    suspend fun scaleAndSaveWallpaper(
        source: String,
        width: Int,
        height: Int
    ): File? {
        // The first decode reads only the width and height and does not allocate pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // 首先获取图片尺寸
        BitmapFactory.decodeFile(source, options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight

        // 计算缩放比例
        val imageAspect = imageWidth.toFloat() / imageHeight
        val viewAspect = width.toFloat() / height

        // When the image is wider than the target, it is scaled to the target height; otherwise it
        // is scaled to the target width, so that it covers the target. For example, a 2000x1000
        // image (aspect 2.0) for a 1080x1920 target (0.5625) gets 1920/1000 = 1.92 and becomes
        // 3840x1920. Equal aspects leave the matrix as identity.
        val matrix = Matrix().apply {
            if (imageAspect != viewAspect) {
                val scale = if (imageAspect > viewAspect) {
                    height.toFloat() / imageHeight
                } else {
                    width.toFloat() / imageWidth
                }
                setScale(scale, scale)
            }
        }

        // 解码真实图片
        options.apply {
            // The same options object is reused, so clearing this flag is what makes the next
            // decode return real pixels.
            inJustDecodeBounds = false
        }
        val decodedBitmap = BitmapFactory.decodeFile(source, options)

        // 应用变换
        val transformedBitmap = Bitmap.createBitmap(
            decodedBitmap,
            0, 0,
            decodedBitmap.width,
            decodedBitmap.height,
            matrix,
            true
        )

        // 保存结果
        return saveResultWallpaper(transformedBitmap)
    }


    /**
     * 下载视频作为动态壁纸: the downloaded file's path is posted on EventBus, where the detail
     * screen sets it as the live wallpaper; a failed download posts nothing.
     */
    fun downloadWallpaperVideo(resource: HotVideoResource) {
        // The coroutine is tied to the ViewModel's scope. The application context is used, and
        // false skips the album copy.
        viewModelScope.launch {
            saveSourceToAlbum(getApplication(), resource.resource, false) { success, path ->
                if (success) EventBus.post(path)
            }
        }
    }


    /**
     * 下载视频
     *
     * @param url String
     * @param listener 下载监听
     */
    private suspend fun downLoadVideo(url: String, listener: DownloadListener) {
        // The download result is not returned here; it arrives later through the listener's
        // taskEnd.
        downloadTask(url, listener)
    }


    /**
     * 将 base64Str 解密并解析为 List<T>; an empty cache or one that does not decrypt or parse gives
     * an empty list.
     *
     * @param base64Str String
     */
    inline fun <reified T> decryptAndParseList(base64Str: String): List<T> = with(HotVideoConfig) {
        // runCatching turns any decrypt or parse exception into null, and a null result becomes an
        // empty list. The anonymous TypeToken subclass keeps the reified element type for Gson.
        runCatching { base64Str.decrypt().jsonToList(object : TypeToken<List<T>>() {}) }.getOrNull() ?: emptyList()
    }


    /**
     * 下载监听
     *
     * @property context Context
     */
    class VideoDownloadListener(
        private val saveToAlbum: Boolean,
        private val callback: (Boolean, String) -> Unit,
        private val context: Context
    ) : DownloadListener1() {

        /**
         * taskStart, connected, progress and retry only log. The caller hears only through
         * taskEnd.
         */
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            Logger2.debug(
                "LOG_HOT_VIDEO",
                "taskStart"
            )
        }

        override fun connected(
            task: DownloadTask,
            blockCount: Int,
            currentOffset: Long,
            totalLength: Long
        ) {
            Logger2.debug(
                "LOG_HOT_VIDEO",
                "connected: "
            )
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            Logger2.debug(
                "LOG_HOT_VIDEO",
                "progress"
            )
        }

        override fun retry(task: DownloadTask, retryInfo: ResumeFailedCause) {
            Logger2.debug(
                "LOG_HOT_VIDEO",
                "retry: "
            )
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            e: Exception?,
            model: Listener1Assist.Listener1Model
        ) {
            Logger2.debug(
                "LOG_HOT_VIDEO",
                "taskEnd: , cause : $cause , exception :${e?.message}"
            )
            // Only COMPLETED counts as success. When saveToAlbum is set, the flag passed on is
            // whatever saveVideoToAlbum returns, while the path is always the downloaded file's
            // path.
            if (cause == EndCause.COMPLETED) {
                if (saveToAlbum) {
                    val flag = VideoAlbumSaver.saveVideoToAlbum(
                        task.file!!.absolutePath,
                        context
                    )
                    callback(flag, task.file!!.absolutePath)
                } else {
                    callback(true, task.file!!.absolutePath)
                }
            } else {
                Logger2.debug(
                    "LOG_HOT_VIDEO",
                    "file : ${task.file?.absolutePath} , cause : $cause , exception :${e?.message}"
                )
                // Every end cause other than COMPLETED reports false, and the file path is still
                // passed with it.
                callback(false, task.file!!.absolutePath)
            }
        }

    }

}
