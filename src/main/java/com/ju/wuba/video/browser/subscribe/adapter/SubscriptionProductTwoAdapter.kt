/*
 * Uses the same binding scheme on the "_two" row layout. convert picks one of three blocks from
 * the item count and position, fills it, then sets the left tag and the frame. currentProductId,
 * changed only through setCurrentProductId, decides which row is framed.
 */
package com.ju.wuba.video.browser.subscribe.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.subscription.SubscriptionProductUiModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ItemSubscriptionSkuTwoBinding

/**
 * SubscriptionProductAdapter's twin for SubscribeSecondActivity, on the "_two" row layout: the
 * same single / wide / column blocks and the selected frame for the current product id.
 */
class SubscriptionProductTwoAdapter :
    BaseQuickAdapter<SubscriptionProductUiModel, BaseViewHolder>(R.layout.item_subscription_sku_two) {

    private var currentProductId: String = ""

    /**
     * An unchanged id returns at once; a new one redraws every row, so both the old and the new
     * selection update.
     */
    fun setCurrentProductId(productId: String) {
        if (productId == currentProductId) return
        currentProductId = productId
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SubscriptionProductUiModel) {
        val binding = ItemSubscriptionSkuTwoBinding.bind(holder.itemView)
        // Uses data.size when the holder is not tied to a binding adapter.
        val count = holder.bindingAdapter?.itemCount ?: data.size
        val position = holder.bindingAdapterPosition
        val single = count == 1
        // Two products put the wide block at position 0 and a column block at position 1; one
        // product fills the single block; three or more all use columns.
        val mid = count == 2 && position == 0
        binding.llSubItemSingleRootTwo.root.visibility = if (single) View.VISIBLE else View.GONE
        binding.llSubItemMidRootTwo.root.visibility = if (mid) View.VISIBLE else View.GONE
        binding.llSubItemMulRootTwo.root.visibility = if (!single && !mid) View.VISIBLE else View.GONE
        when {
            // Unlike SubscriptionProductAdapter, this single block also shows durationText.
            single -> with(binding.llSubItemSingleRootTwo) {
                tvSingleLableRmbRight.text = "¥"
                tvSubSingleAmount.text = item.priceText
                tvSingleSubType.text = item.name
                tvSingleSubTip.text = item.durationText
                tvSubSingleDiscountAmount.text = item.benefitText
            }
            mid -> with(binding.llSubItemMidRootTwo) {
                tvMidLabelRmb.text = "¥"
                tvSubMidAmount.text = item.priceText
                tvMidSubType.text = item.name
                tvMidSubTip.text = item.durationText
                tvSubMidDiscountAmount.text = item.benefitText
            }
            else -> with(binding.llSubItemMulRootTwo) {
                tvLabelRmb.text = "¥"
                tvSubAmount.text = item.priceText
                tvSubVaildType.text = item.name
                tvSubDiscountAmount.text = item.durationText
            }
        }
        // Only the row at position 0 shows the left tag, whose text is set on every bind; the
        // right tag is always hidden.
        binding.llSubFlagLeft.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.tvUnselectSubFlagLeft.text = context.getString(R.string.subscribe_over_safty)
        binding.llSubFlagRight.visibility = View.GONE
        val selected = item.productId == currentProductId
        holder.itemView.isSelected = selected
        // Set on every bind, since recycled rows would otherwise keep the frame of a product shown
        // before.
        binding.flSkuContent.foreground = ContextCompat.getDrawable(
            context,
            if (selected) R.drawable.subscribe_selected else R.drawable.subscribe_unselect,
        )
    }
}
