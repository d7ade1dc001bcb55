/*
 * Lets DiffUtil match hot video rows by id and rebind a matched row only when any field of the
 * data class differs.
 */
package com.ju.wuba.video.browser.hv.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ju.wuba.video.browser.hv.bean.HotVideoResource

class HotVideoListDiffCallback : DiffUtil.ItemCallback<HotVideoResource>(){
    override fun areItemsTheSame(
        oldItem: HotVideoResource,
        newItem: HotVideoResource
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: HotVideoResource,
        newItem: HotVideoResource
    ): Boolean {
        return oldItem == newItem
    }
}
