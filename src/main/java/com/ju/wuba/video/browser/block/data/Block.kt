/*
 * A Gson-mapped rule that pairs a list of Filter condition groups with a list of operation
 * strings. The companion holds named string constants.
 */
package com.ju.wuba.video.browser.block.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Block(
    @SerializedName("filter")
    val filter: List<Filter>,
    @SerializedName("operation")
    val operation: List<String>
) {
    companion object{
        const val BLOCK_VIP_ONLY = "block_vip_only"
        const val BLOCK_AD_ONLY = "block_ad_only"
        const val MEDIA_SOURCE_NATURE = "media_source_nature"
    }
}
