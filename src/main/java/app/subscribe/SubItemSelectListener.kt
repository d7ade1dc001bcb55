package app.subscribe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.ui.adapter.SubItemAdapter

/**
 * A tap on one of SubscribeActivity's three SKUs: it becomes the selected row and the SKU to pay.
 */
class SubItemSelectListener(
    private val adapter: SubItemAdapter,
    private val activity: SubscribeActivity,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.selectedPosition = position
        activity.viewModel.skuItem.value = this.adapter.getItemOrNull(position)
    }
}
