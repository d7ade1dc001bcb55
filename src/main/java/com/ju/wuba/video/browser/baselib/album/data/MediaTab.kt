/*
 * Groups album media under one tab name, with a mutable list of nullable positions.
 */
package com.ju.wuba.video.browser.baselib.album.data

import androidx.annotation.Keep

@Keep
data class MediaTab(
    val tabName: String,
    val tabDates: List<AlbumMedia>,
    var updateCheckPosition: List<Int?> = emptyList()
)
