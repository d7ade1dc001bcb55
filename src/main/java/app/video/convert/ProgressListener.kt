/*
 * Turns FFmpegKit statistics into a 0–100 percentage of totalDuration for onProgress, dropping
 * updates from any session other than MarkPosition.currentSession.
 */
package app.video.convert

import com.arthenica.ffmpegkit.StatisticsCallback
import com.arthenica.ffmpegkit.Statistics

class ProgressListener(
    private val totalDuration: Double,
    private val onProgress: (Int) -> Unit
) : StatisticsCallback {
    override fun apply(stats: Statistics) {
        // ✅ 過濾其他會話或不相關進度
        val currentSession = MarkPosition.currentSession
        if (currentSession != null && stats.getSessionId() == currentSession.getSessionId()) {
            // Time 4500 against totalDuration 9000 gives 50, and results outside the range are
            // clamped to 0 or 100.
            val progress = (stats.getTime().toFloat() / totalDuration * 100)
                .toInt().coerceIn(0, 100)
            onProgress(progress)
        }
    }
}
