/*
 * Samples frameCount frames evenly from startMs to endMs of the video at uri and scales each to
 * targetW by targetH. Each frame goes to onFrame on the main dispatcher along with the step
 * interval rather than its own timestamp. One MediaMetadataRetriever serves every frame and is
 * released after the loop. The first frame that cannot be read ends the whole run.
 */
package app.video.convert

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtractFramesCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val frameCount: Int,
    private val endMs: Long,
    private val startMs: Long,
    private val targetW: Int,
    private val targetH: Int,
    private val onFrame: (Bitmap, Long) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, uri)

        // 首尾影格都包含在內
        val stepMs = (endMs - startMs) / (frameCount - 1f)

        repeat(frameCount) { i ->
            val timeMs = (i * stepMs + startMs).toLong()

            // ① 取出原始影格，取不到就整個結束
            val raw = synchronized(retriever) {
                runCatching {
                    retriever.getFrameAtTime(
                        timeMs * 1000,                       // μs
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                }.onFailure { it.printStackTrace() }.getOrNull()
            } ?: return

            try {
                // ② 縮放
                val thumb = Bitmap.createScaledBitmap(raw, targetW, targetH, true)

                // ③ 切回主執行緒回呼
                withContext(Dispatchers.Main.immediate) {
                    onFrame(thumb, stepMs.toLong())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                raw.recycle()        // <-- 記得把來源位圖釋放
            }
        }

        retriever.release()  // 全部影格處理完後釋放
    }
}
