/*
 * Fetches a page with Jsoup and collects the distinct absolute image and video URLs it contains.
 */
package app.media.extract

import org.jsoup.Jsoup

class TryJsoupExtract(private val url: String) {
    fun extract(): MediaResult {
        // get() blocks on the network for up to 10 seconds, and connection or parse failures
        // propagate to the caller as exceptions.
        val doc = Jsoup.connect(url)
            .timeout(10000)
            .userAgent("Mozilla/5.0 (Android) AppleWebKit/537.36 Chrome/123.0.0.0 Mobile Safari/537.36")
            .get()
        val images = doc.select("img[src]").map { it.absUrl("src") }.filter { it.startsWith("http") }
        val videos = mutableListOf<String>()
        doc.select("video[src]").forEach { v ->
            val s = v.absUrl("src")
            if (s.startsWith("http")) videos.add(s)
        }
        // Video URLs come from both video tags and nested source tags. absUrl yields an empty
        // string when a URL cannot be resolved, and the http prefix check drops it.
        doc.select("video source[src]").forEach { s ->
            val u = s.absUrl("src")
            if (u.startsWith("http")) videos.add(u)
        }
        return MediaResult(images.distinct(), videos.distinct())
    }
}
