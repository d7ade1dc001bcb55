/*
 * Parses the JSON value returned by a WebView script into image and video URL lists, adds them to
 * the sniffer's accumulated lists and reports both, deduplicated, through onResult. A null, empty
 * or unparseable result reports two empty lists instead, so the caller still gets an answer.
 */
package app.sniff

import android.webkit.ValueCallback
import app.datastore.Logger
import org.json.JSONArray
import org.json.JSONObject

class SniffResultCallback(val onResult: (List<String>, List<String>) -> Unit,
    val manager: MediaSniffer):
    ValueCallback<String> {
    override fun onReceiveValue(json: String?) {
        try {
            if (json.isNullOrEmpty() || json == "null") {
                Logger.info("LOG_EXTRACT", "JS returned null or empty JSON")
                onResult(emptyList(), emptyList())
                return
            }

            // 清理 WebView 返回的转义字符串
            val clean = json.trim().removeSurrounding("\"").replace("\\\"", "\"")

            val root = JSONObject(clean)
            val images = mutableListOf<String>()
            val videos = mutableListOf<String>()

            val imgArray: JSONArray? = root.optJSONArray("images")
            val vidArray: JSONArray? = root.optJSONArray("videos")

            imgArray?.let {
                for (i in 0 until it.length()) {
                    val url = it.optString(i)
                    // Keeps only entries starting with http, so relative paths, blob and data URLs
                    // are dropped. A missing array is simply skipped.
                    if (url.startsWith("http")) images.add(url)
                }
            }

            vidArray?.let {
                for (i in 0 until it.length()) {
                    val url = it.optString(i)
                    if (url.startsWith("http")) videos.add(url)
                }
            }

            Logger.info("LOG_EXTRACT", "Found ${images.size} images, ${videos.size} videos")
            manager.videoUrls.addAll(videos)
            manager.imageUrls.addAll(images)
            // Reports everything accumulated so far, not just this pass, and removes duplicates
            // only in the copies sent.
            onResult(manager.imageUrls.distinct(), manager.videoUrls.distinct())
        } catch (e: Exception) {
            Logger.error("LOG_EXTRACT", "Failed to parse media JSON: ${e.message}", e)
            onResult(emptyList(), emptyList())
        }
    }
}
