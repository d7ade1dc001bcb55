/*
 * Copies a video picked by URI into app storage, converts it with FFmpeg to a requested container,
 * and reports the outcome as a VideoConversionResult instead of throwing. convertVideo drives the
 * work: it reads the source extension with getFileExtensionFromUri, picks codecs with
 * buildFFmpegCommand, measures length with getVideoDurationSeconds for progress, then waits on an
 * asynchronous FFmpeg session. The progress hook is one global FFmpegKitConfig statistics
 * callback, so it is set before the session starts and cleared when the session completes or the
 * coroutine is cancelled.
 */
package id

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.Statistics
import com.selneno.video.conversion.data.VideoConversionResult
import com.selneno.video.conversion.data.ConversionError
import com.selneno.video.conversion.data.SameFormatError
import com.selneno.video.conversion.data.UnsupportedFormatError
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object VideoBatchConverter {

    /**
     * 文件转换
     * @param context Context
     * @param uri Uri 输入文件URI
     * @param targetExtension String 输出文件的格式
     * @param onProgress ((Int) -> Unit)? 如果不为空，进度回调（0-100）
     * @return VideoConversionResult 转换结果
     */
    suspend fun convertVideo(
        context: Context,
        uri: Uri,
        targetExtension: String, // 目标格式，mp4,mkv等
        onProgress: ((Int) -> Unit)? = null,
    ): VideoConversionResult = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch block can report the copied input path; it stays
        // null when failure comes before the copy is set up.
        var inputFile: File? = null
        return@withContext try {
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return@withContext VideoConversionResult(
                    "",
                    null,
                    false,
                    cause = ConversionError(errorString = "URI 失败")
                )

            // An unknown extension is treated as mp4, so with target mp4 such input ends in
            // SameFormatError.
            val ext = getFileExtensionFromUri(context, uri) ?: "mp4"
            // 如果输入输出格式相同，则无需转码
            if (ext.equals(targetExtension, ignoreCase = true)) {
                return@withContext VideoConversionResult(
                    "", null, false,
                    cause = SameFormatError(errorString = "输入与输出格式相同，无法转换")
                )
            }
            // Timestamped name under filesDir keeping the source extension; the output name is
            // built from it, e.g. conversion_123.mkv gives conversionOut_conversion_123.mp4 for
            // target mp4.
            inputFile = File(context.filesDir, "conversion_${System.currentTimeMillis()}.$ext")
            // Both streams are closed by use even if the copy throws; the exception then reaches
            // the catch below.
            inputStream.use { input -> inputFile.outputStream().use { output -> input.copyTo(output) } }

            val outputFile = File(
                context.filesDir,
                "conversionOut_${inputFile.nameWithoutExtension}.${targetExtension}"
            )
            val inputPath = inputFile.absolutePath
            val outputPath = outputFile.absolutePath

            // A null command means the target is not in buildFFmpegCommand's table; the result
            // still carries the copied input path.
            val command =
                buildFFmpegCommand(inputPath, outputPath, targetExtension) ?: return@withContext VideoConversionResult(
                    inputFile.absolutePath,
                    null,
                    false,
                    cause = UnsupportedFormatError(errorString = "不支持的输出格式")
                )

            // Probed before conversion; 0.0 when no Duration line is found, which turns progress
            // reporting off.
            val totalDuration = getVideoDurationSeconds(inputFile.absolutePath)
            if (onProgress != null && totalDuration > 0) {
                FFmpegKitConfig.enableStatisticsCallback { stats: Statistics ->
                    val timeInSec = stats.time / 1000.0
                    // stats.time is in milliseconds: 45000 ms of a 90 s video gives 45.0 / 90 *
                    // 100 = 50, then clamped to 0..100.
                    val percent = ((timeInSec / totalDuration) * 100).toInt().coerceIn(0, 100)
                    onProgress(percent)
                }
            }
            // 执行转换
            suspendCancellableCoroutine { cont ->
                val ffmpegSession = FFmpegKit.executeAsync(command) { session ->
                    FFmpegKitConfig.enableStatisticsCallback(null)

                    // Success yields both paths; failure keeps only the input path and puts
                    // FFmpeg's fail stack trace in the error text.
                    if (session.returnCode.isValueSuccess) {
                        cont.resume(VideoConversionResult(inputPath, outputPath, true), null)
                    } else {
                        cont.resume(
                            VideoConversionResult(
                                inputPath,
                                null,
                                false,
                                cause = ConversionError(errorString = "转换失败: ${session.failStackTrace}")
                            ), null
                        )
                    }
                }
                // Cancelling the coroutine stops the FFmpeg session and removes the global
                // progress callback so it no longer calls onProgress.
                cont.invokeOnCancellation {
                    ffmpegSession.cancel()
                    FFmpegKitConfig.enableStatisticsCallback(null)
                }
            }

        } catch (e: Exception) {
            // Any exception, including a failed copy, becomes a ConversionError result; the input
            // path is empty when inputFile was never assigned.
            VideoConversionResult(
                inputFile?.absolutePath ?: "",
                null,
                false,
                cause = ConversionError(errorString = "异常: ${e.message}")
            )
        }
    }

    /**
     * 复制URI到本地文件
     */
    suspend fun copyUriToLocalFile(context: Context, uri: Uri?): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            // A null uri throws at !! and, like any Throwable here, ends in a printed stack trace
            // and a null return.
            val input = context.contentResolver.openInputStream(uri!!)
            val outputFile = File(context.filesDir, "normalConvert_${System.currentTimeMillis()}.mp4")
            input.use { inStream -> outputFile.outputStream().use { fos -> inStream?.copyTo(fos) } }
            outputFile.absolutePath
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据输出文件后缀名构建不同的FFmpeg命令
     * @param inputPath String 输入路径
     * @param outputPath String 输出路径
     * @param targetExtension String 输出后缀
     * @return String? 命令，如果返回null，代表不支持的格式
     */
    private fun buildFFmpegCommand(
        inputPath: String,
        outputPath: String,
        targetExtension: String
    ): String? {
        // Lowercased first, so MP4 and mp4 map alike; each branch pairs a container with its
        // encoders, and any other extension returns null.
        return when (targetExtension.lowercase()) {
            // 多媒体容器，大部分设备都支持
            "mp4", "mkv", "mov" -> {
                "-i \"$inputPath\" -c:v libx264 -c:a aac \"$outputPath\""
            }
            // MPEG-1/2 老格式
            "mpg", "mpeg" -> {
                "-i \"$inputPath\" -c:v mpeg2video -c:a mp2 \"$outputPath\""
            }
            // ASF 容器
            "wmv" -> {
                "-i \"$inputPath\" -c:v wmv2 -c:a wmav2 \"$outputPath\""
            }
            // AVI 容器
            "avi" -> {
                "-i \"$inputPath\" -c:v libxvid -qscale:v 3 -c:a libmp3lame \"$outputPath\""
            }
            else -> null
        }
    }

    /**
     * 根据URI获取后缀名
     * @param context Context
     * @param uri Uri
     * @return String? 后缀名
     */
    fun getFileExtensionFromUri(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            // Content URIs go through the resolver's MIME type; the result is null if MimeTypeMap
            // knows no extension for it.
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        }

        ContentResolver.SCHEME_FILE -> {
            File(uri.path ?: "").extension
        }

        else -> null
    }

    /**
     * 获取视频时长（用于计算进度）
     * @param videoPath String 本地路径
     * @return Double 总时长（秒），格式化:00:01:50.40
     */
    fun getVideoDurationSeconds(videoPath: String): Double {
        var duration = 0.0
        try {
            // Only an input is given, so nothing is written, but the log still holds the input's
            // Duration line, e.g. 00:01:50.40 parses as 0*3600 + 1*60 + 50.40 = 110.4 seconds.
            FFmpegKit.execute("-i \"$videoPath\"").allLogsAsString.also { log ->
                val match = Regex("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)").find(log)
                if (match != null) {
                    val (h, m, s) = match.destructured
                    duration = h.toDouble() * 3600 + m.toDouble() * 60 + s.toDouble()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return duration
    }
}
