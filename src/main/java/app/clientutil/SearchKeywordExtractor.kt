/*
 * Maps a URL to a short display label. When the host, and optionally the path, matches an entry in
 * a fixed table, the label is that entry's site name. When the host contains the one search domain
 * checked by name, the label is the search keyword taken from the query string. Anything else, or
 * any exception, gives null.
 */
package app.clientutil

import android.net.Uri
import java.net.URLDecoder

object SearchKeywordExtractor {
    fun extractSearchKeywordFromUrl(url: String): String? {
        try {
            val uri = Uri.parse(url)
            val host = uri.host?.lowercase() ?: ""
            val path = uri.path ?: ""
            
            // 常见网站ID映射表 (域名/路径前缀, 显示名称)
            val siteMap = listOf(
                "www.zhihu.com" to "知乎",
                "www.bilibili.com" to "哔哩哔哩",
                "bilibili.com" to "哔哩哔哩",
                "weibo.com" to "微博",
                "weibo.cn" to "微博",
                "main.m.taobao.com/security-h5-detail" to "淘宝商品详情",
                "item.m.jd.com/product/" to "京东商品详情",
                "www.taobao.com" to "淘宝",
                "main.m.taobao.com" to "淘宝",
                "www.jd.com" to "京东",
                "m.jd.com" to "京东"
            )
            
            // 优先匹配精确路径
            for ((pattern, name) in siteMap) {
                // An entry with a slash splits into a host part and a path part, so 'a.b/c/' gives
                // 'a.b' and 'c/'; without a slash, the path part is empty and matches any path.
                val domainPart = pattern.substringBefore("/")
                val pathPart = pattern.substringAfter("/", "")
                // Both checks are substring checks and the first hit wins, so entries with a path
                // come before the bare entry for the same host.
                if (host.contains(domainPart) && (pathPart.isEmpty() || path.contains(pathPart))) {
                    return name
                }
            }
            
            // 特殊逻辑：百度搜索，尝试提取关键词
            if (host.contains("baidu.com")) {
                val possibleKeys = listOf("wd", "word", "q", "query", "search")
                val keywordCandidates = possibleKeys.mapNotNull { key ->
                    uri.getQueryParameter(key)
                }
                // Keys are tried in list order and the first non-blank value is decoded; with
                // none, a fixed fallback label is returned.
                val firstKeyword = keywordCandidates.firstOrNull { it.isNotBlank() }
                    ?.let { URLDecoder.decode(it, "UTF-8") } ?: "百度一下"
                return firstKeyword
            }
            
            // 其他情况返回 null
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
