/*
 * Shows the SKU items, copied into a mutable list, with SkuItemBinder drawing each cell and told
 * whether it is the selected one. Setting selectedPosition redraws only the old and new rows;
 * convert compares each row's adapter position with it.
 */
package com.ju.wuba.video.browser.ui.adapter

import app.sku.SkuItemBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.databinding.ItemSubThreeBinding

/**
 * The three-SKU row of SubscribeActivity: each item drawn by SkuItemBinder, the one at
 * selectedPosition (the first at start) drawn selected.
 */
class SubItemAdapter(data: List<SkuItem>) :
    BaseQuickAdapter<SkuItem, BaseViewHolder>(R.layout.item_sub_three, data.toMutableList()) {

    var selectedPosition: Int = 0
        set(value) {
            // Setting the same value again redraws nothing.
            if (value == field) return
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    override fun convert(holder: BaseViewHolder, item: SkuItem) {
        val binding = ItemSubThreeBinding.bind(holder.itemView)
        // bindingAdapterPosition is the row's current position, so the selected look goes to the
        // row at selectedPosition at bind time.
        SkuItemBinder.updateSkuItem(
            context, binding.ivSelectedBg, holder.bindingAdapterPosition == selectedPosition, binding.ivNotSelectedBg,
            binding.tvTitle, binding.tvUnit, binding.tvAmount, binding.tvOriginAmount, item, binding.tvRePayText
        )
    }
}
