/*
 * Collects size information for a list of image URLs on IO threads, with at most a set number of
 * fetches running at once. For each URL, a HEAD request supplies the content length. Only when
 * that length is not positive is the image opened to read its dimensions and estimate a size. URLs
 * that fail or give no size become null, are dropped, and the rest are sorted largest first with
 * FileSizeComparator.
 */
package com.ju.wuba.video.browser.extract.vm

import android.app.Application
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import com.ju.wuba.video.browser.extract.data.ExtractImageInfo
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ExtractViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 获取图片文件大小，优先使用HEAD请求（不下载图片内容）
     */
    private fun fetchImageInfo(src: String): ExtractImageInfo? {
        // width and height stay 0 when the HEAD length is used, so those results carry no
        // dimensions.
        var size: Long = 0
        var width = 0
        var height = 0
        try {
            // 尝试HEAD请求获取Content-Length（不下载内容，速度快）
            val headConn = URL(src).openConnection() as HttpURLConnection
            headConn.requestMethod = "HEAD"
            headConn.connectTimeout = 5000
            headConn.readTimeout = 5000
            headConn.instanceFollowRedirects = true
            headConn.connect()
            size = headConn.contentLengthLong
            headConn.disconnect()

            // 如果HEAD返回的长度无效，则读取图片尺寸估算大小
            if (size <= 0) {
                val conn = URL(src).openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.inputStream.use { input ->
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeStream(input, null, options)
                    width = options.outWidth
                    height = options.outHeight
                    if (width > 0 && height > 0) {
                        // Estimates four bytes per pixel, for example 100 x 50 gives 20000.
                        size = width * height * 4L
                    }
                }
                conn.disconnect()
            }
        } catch (e: Exception) {
            return null
        }
        return try {
            if (size > 0) ExtractImageInfo(src, size, width, height) else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 受控并发版本：使用Semaphore限制最大并发请求数，结果按文件大小降序排列
     */
    suspend fun fetchImageInfoListControlled(
        srcList: List<String>,
        maxConcurrency: Int = 10
    ) = coroutineScope {
        // Every URL gets its coroutine at once, but each waits for a permit, so at most
        // maxConcurrency fetches run together.
        val semaphore = Semaphore(maxConcurrency)
        srcList.map { src ->
            async(Dispatchers.IO) {
                semaphore.withPermit {
                    fetchImageInfo(src)
                }
            }
        }.awaitAll()
            .filterNotNull()
            .sortedWith(FileSizeComparator())
    }
}
