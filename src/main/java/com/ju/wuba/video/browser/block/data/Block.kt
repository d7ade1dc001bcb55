package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import g7.c_2

@Keep
data class Block(
    @c_2("filter")
    val filter: List<Filter>,
    @c_2("operation")
    val operation: List<String>
) {
    /**
     * These are plain string constants, so changing a value changes the text used wherever it is
     * compared.
     */
    companion object{
        const val BLOCK_VIP_ONLY = "block_vip_only"
        const val BLOCK_AD_ONLY = "block_ad_only"
        const val MEDIA_SOURCE_NATURE = "media_source_nature"
    }
}
