/*
 * Formats PrivacyMedia fields for the local video list. fileSize passes the media's path to
 * StatusBarUtils.fileSize, and durationFormatNew turns milliseconds into a clock string.
 */
package com.ju.wuba.video.browser.lv

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.ui.view.StatusBarUtils

/** The size of the media's file in MB as the local video list shows it, e.g. "1.50MB". */
internal val PrivacyMedia.fileSize: String
    get() = StatusBarUtils.fileSize(path)

/**
 * The duration (milliseconds) as "mm:ss", or "hh:mm:ss" from one hour up, e.g. 125000 gives
 * "02:05" and 3725000 "01:02:05"; an unknown duration gives "00:00".
 */
internal fun PrivacyMedia.durationFormatNew(): String {
    // Integer division drops the leftover milliseconds, so 1999 ms shows as 00:01.
    val totalSeconds = (duration ?: 0) / 1000
    val hours = totalSeconds / 3600
    // Minutes come from what remains after whole hours: 3725 s leaves 125 s, which is 2 minutes.
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}
