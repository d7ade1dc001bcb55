package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import g7.c_2

/**
 * Both fields are non-null Kotlin types, with no defaults.
 */
@Keep
data class BlockList(
    @c_2("block_list")
    val blockList: List<Block>,
    @c_2("type")
    val type: String,
)
