/*
 * Handles taps in the feedback photo grid. Mode 0 removes the tapped item from the adapter's list,
 * and any other mode hands the tap to the adapter's add-picture listener.
 */
package feedback.photo

import android.view.View
import com.ju.wuba.video.browser.feedback.adapter.GridImageAdapter

class GridItemClickListener(
    private val holder: GridImageAdapter.ViewHolder,
    private val adapter: GridImageAdapter,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 删除逻辑
                val position = holder.absoluteAdapterPosition
                // -1 is RecyclerView.NO_POSITION, returned while the holder is being laid out or
                // removed.
                if (position == -1) return

                if (adapter.list.size > position) {
                    adapter.list.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Rebinds items from the removed index on, so their shown positions match the
                    // shortened list.
                    adapter.notifyItemRangeChanged(position, adapter.list.size)
                }
            }
            else -> {
                // 图片点击逻辑
                val curPosition =  holder.absoluteAdapterPosition
                adapter.onAddPicClickListener?.onItemClick(v, curPosition)
            }
        }
    }
}
