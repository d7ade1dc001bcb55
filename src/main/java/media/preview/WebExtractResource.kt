package media.preview

import g7.c_2

data class WebExtractResource(
    @c_2("type")
    val type: Int = 1, // 0=视频, 1=图片
    @c_2("url")
    val url: String? = null,
) {
    companion object
}
