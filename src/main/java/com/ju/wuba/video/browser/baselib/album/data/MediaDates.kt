/*
 * Wraps the ordered list of media tabs as one value.
 */
package com.ju.wuba.video.browser.baselib.album.data

import androidx.annotation.Keep

@Keep
data class MediaDates(val tabs: List<MediaTab>)
