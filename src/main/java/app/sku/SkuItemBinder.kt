package app.sku

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ju.wuba.video.browser.billing.data.SkuItem

/**
 * Fills one SKU card of the subscribe screen from a SkuItem, using the item's own text helpers.
 */
object SkuItemBinder {

    /**
     * checked shows the selected background and hides the other one, and marks the title, unit and
     * amount views selected. A null item leaves the texts as they are. The instant deduction is
     * shown only when the original price is above the price, since the difference would otherwise
     * be zero or negative.
     */
    fun updateSkuItem(
        context: Context,
        selectedBg: View?,
        checked: Boolean,
        notSelectedBg: View?,
        tvTitle: TextView,
        tvUnit: TextView,
        tvAmount: TextView,
        tvOriginAmount: TextView,
        item: SkuItem?,
        tvRePayText: TextView,
        tvUnlockForever: TextView? = null,
        tvInstantDeduction: TextView? = null,
    ) {
        selectedBg?.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        notSelectedBg?.visibility = if (checked) View.INVISIBLE else View.VISIBLE
        tvTitle.isSelected = checked
        tvUnit.isSelected = checked
        tvAmount.isSelected = checked
        if (item == null) return
        tvTitle.text = item.getSkuTitle()
        tvAmount.text = item.getAmount2Significant()
        tvOriginAmount.text = item.getOriginAmount2Significant()
        tvRePayText.text = item.getSingleValidityTimeText()
        tvUnlockForever?.text = item.getSubTip()
        tvInstantDeduction?.let {
            if (item.originalAmount > item.amount) {
                it.text = item.getAmountInstantDeduction()
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }
}
