/*
 * Forwards a long press on a list row to the owner of that row's view type and returns that
 * owner's answer as the consumed flag. Kind 0 uses the item binder; any other kind uses the item
 * provider. Before the handler is looked up, the holder's adapter position is turned into a data
 * index by subtracting header rows. The press counts as not consumed when the holder has no
 * position or, for kind 0, when no item sits at that index.
 */
package app.listeners

import android.util.SparseArray
import android.view.View
import com.chad.library.adapter.base.binder.BaseItemBinder as ItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider as ItemProvider
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewLongClickListener(
    val holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // handled stays false unless a handler is reached, so the view treats the press as not
        // consumed.
        var handled = false
        when (kind) {
            0 -> {
                val binderAdapter = adapter as BaseBinderAdapter
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // -1 means the holder has no adapter position, for example while a layout is
                // pending; the press is then left unhandled.
                if (bindingAdapterPosition != -1) {
                    val index = bindingAdapterPosition - binderAdapter.headerLayoutCount
                    val itemBinder: ItemBinder<Any, BaseViewHolder> = binderAdapter.getItemBinder(holder.itemViewType)
                    val item = binderAdapter.data.getOrNull(index)
                    if (item != null) {
                        handled = itemBinder.onLongClick(holder, view, item, index)
                    }
                }
            }
            else -> {
                val providerAdapter = adapter as BaseProviderMultiAdapter<Any>
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (bindingAdapterPosition != -1) {
                    val index = bindingAdapterPosition - providerAdapter.headerLayoutCount
                    val itemViewType = holder.itemViewType
                    // providers are kept per view type in the adapter's lazily created array
                    val provider = ((BaseProviderMultiAdapter::class.java.getDeclaredField("mItemProviders\$delegate").apply { isAccessible = true }.get(providerAdapter) as Lazy<*>).value as SparseArray<*>).get(itemViewType) as ItemProvider<Any>
                    handled = provider.onLongClick(holder, view, providerAdapter.data[index], index)
                }
            }
        }
        return handled
    }
}
