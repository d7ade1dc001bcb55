/*
 * Holds the wallpaper screen's state and file work. View actions sent through dispatch pass
 * through a shared flow to a collector started in init. That collector calls a lazily created
 * WallpaperFetcher, which is handed the mutable state flow and writes load states into it;
 * observers see it read-only through state. The class also gives a database flow of wallpapers per
 * category, and suspend helpers that download dynamic wallpaper videos, store static images as PNG
 * files under filesDir/wallpaper_resource, and scale an image to a target size before saving.
 */
package com.ju.wuba.video.browser.wallpaper.vm

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.u.imageUrlFix
import com.ju.wuba.video.browser.u.screenHeight
import com.ju.wuba.video.browser.u.screenWidth
import app.wallpaper.WallpaperViewAction
import media.database.MediaDatabase
import app.wallpaper.WallpaperFetcher
import wallpaper.category.WallpaperCategoryWithData
import app.wallpaper.WallpaperLoadState
import download.downloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import app.datastore.VideoAlbumSaver
import app.datastore.Logger2
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.blankj.utilcode.util.ImageUtils
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File
import java.util.UUID

class WallpaperViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The fetcher is built only on the first fetch or retry and receives this ViewModel.
     */
    private val wallpaperFetcherLazy = lazy { WallpaperFetcher(this) }

    /**
     * Starts as Idle. Only refreshWallpaperState and retryWallpaper set it here, both to Idle;
     * every other state comes from the fetcher writing into this flow.
     */
    private val _state = MutableStateFlow<WallpaperLoadState>(WallpaperLoadState.Idle)

    val state: StateFlow<WallpaperLoadState>
        get() = _state

    /**
     * Has no replay, so an action is received only by the collector started in init; emit suspends
     * until that collector has taken it.
     */
    private val viewActions = MutableSharedFlow<WallpaperViewAction>()


    init {
        viewModelScope.launch {
            // Actions are handled one after another in the order emitted.
            viewActions.collect { action ->
                when (action) {
                    is WallpaperViewAction.FetchWallpaper -> fetchWallpaper()
                    is WallpaperViewAction.RetryWallpaper -> retryWallpaper()
                    // Matched by equality as a single object rather than by type; any other action
                    // is ignored.
                    WallpaperViewAction.RefreshWallpaperState -> refreshWallpaperState()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Emits from a new coroutine, so callers never suspend even while the collector is busy.
     */
    fun dispatch(viewAction: WallpaperViewAction) {
        viewModelScope.launch {
            viewActions.emit(viewAction)
        }
    }

    private fun fetchWallpaper() {
        viewModelScope.launch {
            fetchWallpaperFromNet()
        }
    }

    private fun fetchWallpaperFromNet() {
        wallpaperFetcherLazy.value.fetchWallpaper(_state)
    }

    private fun refreshWallpaperState() {
        _state.value = WallpaperLoadState.Idle
    }

    /**
     * The state is reset to Idle before the fetcher runs again, so a finished or failed state does
     * not linger into the new attempt.
     */
    private fun retryWallpaper() {
        _state.value = WallpaperLoadState.Idle
        wallpaperFetcherLazy.value.fetchWallpaper(_state)
    }

    /**
     * Runs downloadTask on the IO dispatcher; the outcome reaches the caller only through the
     * listener.
     */
    private suspend fun downLoadVideo(url: String, listener: DownloadListener) {
        withContext(Dispatchers.IO) {
            downloadTask(url, listener)
        }
    }


    /**
     * Returns the DAO's flow directly; nothing is cached in this ViewModel.
     */
    fun getWallpaperListByCategoryId(categoryId: Long): Flow<WallpaperCategoryWithData> {
        return MediaDatabase.dbMedia.wallpaperDao().queryWallpaperListByCategoryIdFlow(categoryId)
    }


    /**
     * 动态壁纸下载
     * @param url String
     * @param saveToAlbum Boolean 是否存到相册
     * @param callback 参数1：是否成功；参数2：动态壁纸视频的本地路径
     */
    suspend fun saveDynamicWallpaperOrAlbum(
        context: Context,
        url: String,
        saveToAlbum: Boolean = false,
        callback: (Boolean, String?) -> Unit
    ) {
        // Every callback except taskEnd only logs, so progress is never reported to the caller.
        val dlc = object : DownloadListener1() {
            override fun connected(p0: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                Logger2.debug("LOG_WALLPAPER", "connected: ")
            }

            override fun progress(p0: DownloadTask, currentOffset: Long, totalLength: Long) {
                Logger2.debug("LOG_WALLPAPER", "progress")
            }

            override fun retry(p0: DownloadTask, p1: ResumeFailedCause) {
                Logger2.debug("LOG_WALLPAPER", "retry: ")
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                Logger2.debug(
                    "LOG_WALLPAPER",
                    "taskEnd: , cause : $cause , exception :${realCause?.message}"
                )
                // On COMPLETED the callback gets the album-save result when saveToAlbum is set,
                // else true. Any other end cause gives false, still with the file path. Both
                // branches read task.file with a non-null assertion.
                if (cause == EndCause.COMPLETED) {
                    if (saveToAlbum) {
                        val saved = VideoAlbumSaver.saveVideoToAlbum(task.file!!.absolutePath, context)
                        callback(saved, task.file!!.absolutePath)
                    } else {
                        callback(true, task.file!!.absolutePath)
                    }
                } else {
                    Logger2.debug(
                        "LOG_WALLPAPER",
                        "file : ${task.file!!.absolutePath} , cause : $cause , exception :${realCause?.message}"
                    )
                    callback(false, task.file!!.absolutePath)
                }
            }

            override fun taskStart(p0: DownloadTask, p1: Listener1Assist.Listener1Model) {
                Logger2.debug("LOG_WALLPAPER", "taskStart")
            }
        }
        // The callback runs later from taskEnd, so the caller must not treat this return as the
        // end of the download.
        downLoadVideo(url, dlc)

    }


    /**
     * 保存静态壁纸，保存目录固定为 filesDir/wallpaper_resource
     */
    suspend fun saveStaticWallpaperOrAlbum(
        context: Context,
        url: String,
        saveToAlbum: Boolean = false
    ): String? {
        // The whole save runs on IO, and any exception makes the result null.
        return withContext(Dispatchers.IO) {
            try {
                val saveFilePath =
                    "${PrivacyPlayerApplication.context?.filesDir?.path}${File.separator}wallpaper_resource"
                val file = File(saveFilePath, UUID.randomUUID().toString() + ".png")
                // Despite its name this is a File from Glide's cache; submit().get() blocks the IO
                // thread until the download ends.
                val bitmap = Glide.with(PrivacyPlayerApplication.context!!).asFile()
                    .load(url.imageUrlFix()).submit()
                    .get()
                // Decodes the cached file bounded by the screen size, writes it as PNG under a
                // random UUID name, and recycles the decoded bitmap after saving.
                ImageUtils.save(
                    ImageUtils.getBitmap(bitmap, screenWidth, screenHeight),
                    file,
                    Bitmap.CompressFormat.PNG,
                    true
                )

                // The album copy is decoded from the original cached file, not from the bounded
                // bitmap saved above.
                if (saveToAlbum) {
                    ImageUtils.save2Album(
                        BitmapFactory.decodeFile(bitmap.absolutePath),
                        Bitmap.CompressFormat.PNG
                    )
                }
                // The app-private path is returned whether or not an album copy was made.
                return@withContext file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }

    }


    /**
     * Saves as PNG without recycling, so the caller's bitmap stays usable; returns null on any
     * Throwable.
     */
    suspend fun saveResultWallpaper(bitmap: Bitmap): File? {
        return withContext(Dispatchers.IO) {
            try {
                val saveFilePath =
                    "${PrivacyPlayerApplication.context?.filesDir?.path}${File.separator}wallpaper_resource"
                val file = File(saveFilePath, UUID.randomUUID().toString() + ".png")
                ImageUtils.save(
                    bitmap,
                    file,
                    Bitmap.CompressFormat.PNG,
                    false
                )
                return@withContext file
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }


    // 先按目标尺寸缩放，然后再保存到本地
    suspend fun scaleAndSaveWallpaper(imgPath: String, w: Int, h: Int): File? {
        // This first decode reads only the dimensions, without allocating pixels.
        val bmp2 = BitmapFactory.Options()
        bmp2.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imgPath, bmp2)
        val imgWplug = bmp2.outWidth
        val imgHplug = bmp2.outHeight

        // Example: a 1000x2000 image (0.5) against 1080x1920 (0.5625) takes the else branch, s =
        // 1.08, giving 1080x2160. A 2000x1000 image (2.0) takes the first branch, s = 1.92, giving
        // 3840x1920.
        val androidToScrewsImg = (imgWplug.toFloat()) / imgHplug.toFloat()
        val androidRatio = w.toFloat() / h.toFloat()

        val m1 = Matrix()
        // When the ratios are exactly equal the matrix stays identity, so the image keeps its own
        // size even if it differs from w and h.
        if (androidToScrewsImg != androidRatio) {
            if (androidToScrewsImg > androidRatio) {
                //图片有可能缺上下
                val s = h.toFloat() / imgHplug
                m1.setScale(s, s)
            } else {
                //图片有可能缺左右
                val s = w.toFloat() / imgWplug
                m1.setScale(s, s)
            }
        }

        bmp2.inJustDecodeBounds = false
        // The same options are reused with bounds-only turned off, so this decode loads the full
        // pixels. Decoding and scaling run on the caller's dispatcher; only the save switches to
        // IO.
        val temp = BitmapFactory.decodeFile(imgPath, bmp2)
        val secondBitmap =
            Bitmap.createBitmap(temp, 0, 0, temp.width, temp.height, m1, true)

        // Returns the saved file, or null if saving failed.
        return saveResultWallpaper(secondBitmap)
    }


}
