/*
 * Binds SubscriptionProductUiModel items into a row layout that holds three blocks. convert shows
 * exactly one of them, fills its texts, then sets the left tag and the selection frame. The
 * selected product is kept in currentProductId and changed only through setCurrentProductId, which
 * redraws all rows.
 */
package com.ju.wuba.video.browser.subscribe.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.subscription.SubscriptionProductUiModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ItemSubscriptionSkuBinding

/**
 * The PayBack subscription products of SubscribeNormalActivity, laid out like NewSkuAdapter: one
 * product fills the row, the first of two gets the wide block, otherwise equal columns. The row of
 * the selected product id gets the selected frame.
 */
class SubscriptionProductAdapter :
    BaseQuickAdapter<SubscriptionProductUiModel, BaseViewHolder>(R.layout.item_subscription_sku) {

    /**
     * Starts empty, so no row is framed until a product's id is set.
     */
    private var currentProductId: String = ""

    fun setCurrentProductId(productId: String) {
        // Setting the same id again skips a needless full redraw.
        if (productId == currentProductId) return
        currentProductId = productId
        // A full redraw updates both the old and the new selected row.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SubscriptionProductUiModel) {
        val binding = ItemSubscriptionSkuBinding.bind(holder.itemView)
        // Falls back to data.size when the holder has no binding adapter.
        val count = holder.bindingAdapter?.itemCount ?: data.size
        val position = holder.bindingAdapterPosition
        // Example: with 1 product the single block shows; with 2, position 0 gets the wide block
        // and position 1 a column; with 3 or more, every row is a column.
        val single = count == 1
        val mid = count == 2 && position == 0
        binding.llSubItemSingleRoot.root.visibility = if (single) View.VISIBLE else View.GONE
        binding.llSubItemMidRoot.root.visibility = if (mid) View.VISIBLE else View.GONE
        binding.llSubItemMulRoot.root.visibility = if (!single && !mid) View.VISIBLE else View.GONE
        when {
            // This single block shows no durationText.
            single -> with(binding.llSubItemSingleRoot) {
                tvSingleLabelRmb.text = "¥"
                tvSubSingleAmount.text = item.priceText
                tvSingleSubType.text = item.name
                tvSubSingleDiscountAmount.text = item.benefitText
            }
            mid -> with(binding.llSubItemMidRoot) {
                tvMidLabelRmb.text = "¥"
                tvMidSubAmount.text = item.priceText
                tvMidSubType.text = item.name
                tvMidSubTip.text = item.durationText
                tvSubMidDiscountAmount.text = item.benefitText
            }
            else -> with(binding.llSubItemMulRoot) {
                tvLabelRmb.text = "¥"
                tvSubAmount.text = item.priceText
                tvSubVaildType.text = item.name
                tvSubDiscountAmount.text = item.durationText
            }
        }
        // The first product carries the "安全无忧" tag.
        binding.llSubFlagLeft.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Set on every bind, even when the tag is hidden.
        binding.tvUnselectSubFlagLeft.text = context.getString(R.string.subscribe_over_safty)
        binding.llSubFlagRight.visibility = View.GONE
        val selected = item.productId == currentProductId
        holder.itemView.isSelected = selected
        // The foreground is reset on every bind, because recycled rows would otherwise keep an
        // earlier product's frame.
        binding.flSkuContent.foreground = ContextCompat.getDrawable(
            context,
            if (selected) R.drawable.subscribe_selected else R.drawable.subscribe_unselect,
        )
    }
}
