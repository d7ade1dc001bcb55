/*
 * Returns a path a player can open: existing files with a listed extension are passed through, and
 * other files are transcoded to H.264/AAC mp4 in cacheDir on the IO dispatcher.
 */
package id

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKit
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object VideoConvertHelper {
    private val SUPPORTED_EXTENSIONS = listOf(".mp4", ".mkv", ".webm", ".mov")

    suspend fun getPlayablePath(context: Context, path: String): String? = withContext(Dispatchers.Main) {
        // A missing file returns null before any extension check.
        if (!File(path).exists()) return@withContext null
        if (isSupported(path)) return@withContext path
        val confirm = suspendCancellableCoroutine<Boolean> { cont ->
            cont.resume(true)
        }
        if (!confirm) return@withContext null
        transcodeToMp4Suspend(context, path)
    }

    fun isSupported(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        // Suffix check on the lowercased path, so clip.MKV counts, while a name without the dot
        // such as clipmp4 does not.
        return SUPPORTED_EXTENSIONS.any { path.lowercase().endsWith(it) }
    }

    // 转码为 mp4，成功返回输出路径，失败返回 null
    private suspend fun transcodeToMp4Suspend(context: Context, path: String): String? = withContext(Dispatchers.IO) {
        val outputFile = File(context.cacheDir, "playable_${System.currentTimeMillis()}.mp4")
        val session = FFmpegKit.execute("-i \"$path\" -c:v libx264 -c:a aac \"${outputFile.absolutePath}\"")
        // execute blocks until FFmpeg ends; on a failing return code null is returned.
        if (session.returnCode.isValueSuccess) outputFile.absolutePath else null
    }
}
