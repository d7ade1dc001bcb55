/*
 * Item click handler that copies the tapped SKU from one of two adapters into the view model's
 * selected skuItem.
 */
package app.subscribe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity

/**
 * type 0 取第一个 sku 列表, 其他取第二个, 选中的项写入 skuItem
 */
class SubscribeNewItemClickListener(
    val activity: SubscribeNewActivity,
    val type: Int,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // getItemOrNull gives null for an out-of-range position, so such a click leaves
                // skuItem unchanged.
                val item = activity.newSkuAdapter.getItemOrNull(position)
                item?.let {
                    activity.viewModel.skuItem.value = it
                }
            }
            else -> {
                // Any type other than 0 reads the second adapter; the adapter passed to
                // onItemClick is not used.
                val item = activity.newSkuTwoAdapter.getItemOrNull(position)
                item?.let {
                    activity.viewModel.skuItem.value = it
                }
            }
        }
    }
}
