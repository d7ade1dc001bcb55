/*
 * Rows of a grouped media list: headers, plus video and image entries with a mutable selection
 * flag.
 */
package media.preview

sealed class MediaItem2 {
    data class Video(val url: String, var isSelected: Boolean = false) : MediaItem2()
    data class Image(val url: String, var isSelected: Boolean = false) : MediaItem2()
    data class Header(val title: String, val type: Int) : MediaItem2() // 1=视频, 2=图片
}
