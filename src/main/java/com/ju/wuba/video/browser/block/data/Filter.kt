/*
 * Groups conditions under the "and" and "or" keys, and either list may be null.
 */
package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Filter(
    @SerializedName("and")
    val and: List<Condition>?,
    @SerializedName("or")
    val or: List<Condition>?
)
