/*
 * Maps an FFmpegKit session's return code to callbacks. Success passes outputPath to onComplete,
 * and cancellation and every other result go to onError with a message; for failures, that message
 * includes the session's fail stack trace.
 */
package app.video.convert

import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode

class ProcessResultHandler(
    private val onComplete: (String) -> Unit,
    private val outputPath: String,
    private val onError: (String) -> Unit
) : FFmpegSessionCompleteCallback {
    override fun apply(sess: FFmpegSession) {
        val rc = sess.getReturnCode()
        when {
            ReturnCode.isSuccess(rc) -> onComplete(outputPath)
            ReturnCode.isCancel(rc) -> onError("处理已取消")
            else -> onError("处理失败: ${sess.getFailStackTrace()}")
        }
    }
}
