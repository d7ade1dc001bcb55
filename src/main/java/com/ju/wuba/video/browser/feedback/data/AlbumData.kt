/*
 * Describes one album item: its uri, whether it is video, update time, size and duration.
 */
package com.ju.wuba.video.browser.feedback.data

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class AlbumData(
    val uri: Uri,
    var isVideo: Boolean = false,
    var updateTime: Long,
    val size: Long = 0,      // 大小
    val durationMs: Long = 0,
    val duration: String = ""
) {

}
