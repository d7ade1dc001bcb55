/*
 * A click listener for one of two SKU options. It selects that SKU in the view model and redraws
 * the two-item binding with a flag for which item was chosen.
 */
package app.subscribe

import android.view.View
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.databinding.ViewSubItemTwoBinding
import com.ju.wuba.video.browser.subscribe.SubscribeActivity

class SubItemClickListener(
    private val activity: SubscribeActivity,
    private val list: List<SkuItem>,
    private val binding: ViewSubItemTwoBinding,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any position other than 0 picks list[1], so the list must hold at least two items. true
        // is passed only for the first item.
        if (position == 0) {
            activity.viewModel.skuItem.value = list.first()
            activity.bindSubItemTwo(binding, list, true)
        } else {
            activity.viewModel.skuItem.value = list[1]
            activity.bindSubItemTwo(binding, list, false)
        }
    }
}
