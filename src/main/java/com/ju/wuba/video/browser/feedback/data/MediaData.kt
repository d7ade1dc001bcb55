/*
 * One media entry's uri, video flag and update time, with duration kept both in milliseconds and
 * as text.
 */
package com.ju.wuba.video.browser.feedback.data

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class MediaData(
    val uri: Uri,
    var isVideo: Boolean = false,
    var updateTime: Long,
    val durationMs: Long = 0L,
    val duration: String = ""
) {
}
