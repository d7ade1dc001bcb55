package app.video.convert

import s1.h_2
import s1.i_2
import s1.v_2

class ProcessResultHandler(
    private val onComplete: (String) -> Unit,
    private val outputPath: String,
    private val onError: (String) -> Unit
) : i_2 {
    override fun apply(sess: h_2) {
        val rc = sess.getReturnCode()
        // Success passes the output path on, while cancellation and any other return code both go
        // to onError with different messages.
        when {
            v_2.isSuccess(rc) -> onComplete(outputPath)
            v_2.isCancel(rc) -> onError("处理已取消")
            else -> onError("处理失败: ${sess.getFailStackTrace()}")
        }
    }
}
