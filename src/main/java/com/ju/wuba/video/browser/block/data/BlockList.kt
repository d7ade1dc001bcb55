/*
 * A Gson-mapped wrapper holding a type string and its Block rules.
 */
package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockList(
    @SerializedName("block_list")
    val blockList: List<Block>,
    @SerializedName("type")
    val type: String,
)
