package com.ju.wuba.video.browser.extract.data

/**
 * One extracted image: its address, its size in bytes (from the server's Content-Length, or
 * estimated from the decoded bounds) and its pixel size (0 when only the length was asked).
 */
data class ExtractImageInfo(
    val src: String,
    val fileSize: Long,
    val width: Int,
    val height: Int
)
