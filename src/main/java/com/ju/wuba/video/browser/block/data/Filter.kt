package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import g7.c_2

/**
 * Either list may be null, so check both before use.
 */
@Keep
data class Filter(
    @c_2("and")
    val and: List<Condition>?,
    @c_2("or")
    val or: List<Condition>?
)
