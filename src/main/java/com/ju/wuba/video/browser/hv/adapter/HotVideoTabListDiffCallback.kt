/*
 * Guides DiffUtil in pairing and rebinding tab rows.
 */
package com.ju.wuba.video.browser.hv.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ju.wuba.video.browser.hv.bean.HotVideoResult

class HotVideoTabListDiffCallback : DiffUtil.ItemCallback<HotVideoResult>(){
    override fun areItemsTheSame(
        oldItem: HotVideoResult,
        newItem: HotVideoResult
    ): Boolean {
        // Two rows count as the same item when either their ids or their entranceImage values
        // match, so rows with different ids but equal images, both null included, are paired.
        return oldItem.id == newItem.id || oldItem.entranceImage == newItem.entranceImage
    }

    override fun areContentsTheSame(
        oldItem: HotVideoResult,
        newItem: HotVideoResult
    ): Boolean {
        return oldItem == newItem
    }
}
