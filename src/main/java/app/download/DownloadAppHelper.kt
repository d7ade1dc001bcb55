/*
 * Enqueues an APK download with the system DownloadManager, polls its status as a flow, and passes
 * progress and completion to caller callbacks on the main thread. downloadAndNotify builds and
 * enqueues the request, then starts an IO coroutine that collects monitorDownloadProgress through
 * ProgressCollector. Any exception from that flow, including a failed or vanished download,
 * reaches onError on the main thread. installApk then opens the finished file in the system
 * installer through a FileProvider URI registered under the package name plus ".fileprovider".
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadAppHelper {


    /**
     * 下载APK并通过声明的回调提供实时反馈
     *
     * 此函数使用Android DownloadManager在后台线程下载APK文件
     * 并异步通知调用者下载进度和完成状态如果下载过程中发生错误
     * 则通过onError回调报告错误
     *
     * @param context 用于访问系统服务的Context
     * @param apkLink 需要下载的APK的URL
     * @param onProgress 报告下载进度百分比的回调从0到100
     * @param onComplete 下载完成时的回调传递下载的文件对象
     * @param onError 有错误发生时的回调传递异常对象
     */
    fun downloadAndNotify(
        context: Context,
        apkLink: String,
        onProgress: (progress: Int) -> Unit,
        onComplete: (file: File) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // The file name is everything after the last slash, e.g. "a/b/app.apk" gives "app.apk";
        // any query string stays part of the name.
        val fileName = apkLink.substringAfterLast("/")
        // getExternalFilesDir(null) is the app-specific external directory, so the download lands
        // under the app's own storage.
        val file = File(context.getExternalFilesDir(null), fileName)
        val uri = Uri.parse(apkLink)
        val request = DownloadManager.Request(uri).apply {
            setAllowedOverRoaming(true)
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            setVisibleInDownloadsUi(true)
            // DownloadManager writes straight to this File, and the same File object is later
            // handed to onComplete.
            setDestinationUri(Uri.fromFile(file))
            setMimeType("application/vnd.android.package-archive")
        }
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns the id that the polling query filters on.
        val downloadId = downloadManager.enqueue(request)

        // 启动一个协程来处理异步操作，指定运行在IO线程
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val progressCollector = ProgressCollector(onProgress, onComplete, file)
                // collect suspends until the flow completes; a failed or missing download surfaces
                // here as an IllegalStateException.
                monitorDownloadProgress(context, downloadId).collect(progressCollector) // 监听下载进度
            } catch (e: Exception) {
                // 当出现错误时，切换到主线程回调错误处理函数
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }

    /**
     * 安装APK文件
     * @param context 应用程序的上下文，用于获取文件提供者和启动安装意图
     * @param apkFile 需要安装的APK文件
     */
    fun installApk(context: Context, apkFile: File) {
        // 使用FileProvider获取APK文件的Uri
        val apkUri =
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                apkFile
            )
        // 创建安装意图并添加必要的标志，以便安装APK
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // The APK MIME type lets the system route the intent to the package installer.
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
            // installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // 确保系统中至少有一个应用可以处理安装意图
        if (installIntent.resolveActivity(context.packageManager) != null) {
            // 启动安装界面
            context.startActivity(installIntent)
        } else {
            // 如果无法启动安装，显示错误消息
            Toast.makeText(context, "无法启动安装", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 监控APK下载进度的流程函数
     * @param context 上下文环境
     * @param downloadId 下载任务的唯一标识符
     * @return 返回一个流程，该流程会持续监控并发出下载进度信息
     */
    private fun monitorDownloadProgress(context: Context, downloadId: Long): Flow<ApkDownloadProgress> =
        flow {
            // Each pass queries the row for downloadId, emits a percentage plus success flag,
            // stops after success and throws after failure; distinctUntilChanged drops repeated
            // identical emissions, so callbacks fire only on change.
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            var isDownloading = true
            while (isDownloading) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                // 读取查询结果的第一行，获取下载进度信息
                cursor?.let {
                    // An empty cursor means no download with this id exists any more.
                    if (it.moveToFirst()) {
                        val bytesDownloadedIdx =
                            it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val bytesTotalIdx =
                            it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val statusIdx =
                            it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)

                        val bytesDownloaded = it.getInt(bytesDownloadedIdx)
                        val bytesTotal = it.getInt(bytesTotalIdx)
                        val status = it.getInt(statusIdx)

                        // 计算下载进度百分比
                        val progress = if (bytesTotal > 0) {
                            ((bytesDownloaded.toFloat() / bytesTotal) * 100).toInt()
                        } else {
                            0
                        }
                        // 发出下载进度信息
                        emit(ApkDownloadProgress(progress, status == DownloadManager.STATUS_SUCCESSFUL))

                        // 如果下载成功或失败，则停止监控
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            isDownloading = false
                        }
                        if (status == DownloadManager.STATUS_FAILED) {
                            // Closed here because throwing skips the close further down.
                            it.close()
                            throw IllegalStateException("Download failed")
                        }
                    } else {
                        it.close()
                        throw IllegalStateException("Download not found")
                    }
                }
                // Closes the cursor on the paths that did not throw.
                cursor?.close()
                // Polls about twice a second.
                delay(500) // 添加延迟，减少查询频率
            }
        }.distinctUntilChanged() // 使用Flow的distinctUntilChanged操作符

    /**
     * APK下载进度及状态数据类
     * @param progress 下载进度
     * @param onComplete 是否下载完成
     */
    data class ApkDownloadProgress(
        val progress: Int,
        val onComplete: Boolean
    )

    /**
     * Forwards every emission to onProgress on the main thread, then, when the success flag is
     * set, calls onComplete with the target file, so the final emission yields both calls in that
     * order.
     */
    private class ProgressCollector(
        private val onProgress: (progress: Int) -> Unit,
        private val onComplete: (file: File) -> Unit,
        private val file: File
    ) : FlowCollector<ApkDownloadProgress> {
        override suspend fun emit(value: ApkDownloadProgress) {
            // 切换到主线程更新UI
            withContext(Dispatchers.Main) {
                onProgress(value.progress)
            }
            // 当下载完成时切换到主线程触发回调
            if (value.onComplete) {
                withContext(Dispatchers.Main) {
                    onComplete(file)
                }
            }
        }

    }
}
