/*
 * Starts a download for the chosen media URL when a dialog button is pressed. Manifests are saved
 * as a timestamped .m3u8 file with a tip to merge the segments, and other URLs get an extension
 * guessed from the URL text.
 */
package app.media.extract

import android.content.DialogInterface
import android.widget.Toast
import com.ju.wuba.video.browser.browser.ShuffnicActivity

class DownloadClickListener(
    private val isManifest: Boolean,
    private val activity: ShuffnicActivity,
    private val url: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (isManifest) {
            // 保存 manifest
            activity.enqueueDownload(url, "manifest_${System.currentTimeMillis()}.m3u8")
            Toast.makeText(activity, "已保存 manifest，建议用外部工具下载并合并 TS 分片。", Toast.LENGTH_LONG).show()
        } else {
            // Each check is a plain substring test, anywhere in the URL including the query, and
            // the first match wins: "a.m3u8?f=.mp4" becomes mp4.
            val ext = when {
                url.lowercase().contains(".mp4") -> "mp4"
                url.lowercase().contains(".m3u8") -> "m3u8"
                url.lowercase().contains(".ts") -> "ts"
                url.lowercase().contains(".webm") -> "webm"
                url.lowercase().contains(".mkv") -> "mkv"
                else -> "mp4"
            }
            val name = "video_${System.currentTimeMillis()}.$ext"
            activity.enqueueDownload(url, name)
        }
    }
}
