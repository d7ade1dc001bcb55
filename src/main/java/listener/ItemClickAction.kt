/*
 * Forwards an AppFuncAdapter tile click to the adapter's listener.
 */
package listener

import android.view.View
import app.privacy.MainFunctionBean
import com.ju.wuba.video.browser.newmain.adapter.AppFuncAdapter

/**
 * Whole-tile click of AppFuncAdapter: reports the holder's current position and the tile's
 * function to the adapter's listener. kind tells the single-tile layouts apart (0 for the 1*3
 * tile, 1 for the others).
 */
class ItemClickAction(
    private val adapter: AppFuncAdapter,
    private val holder: AppFuncAdapter.WidgetViewHolder,
    private val mainFunction: MainFunctionBean,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read from the holder at click time, so it follows moves since binding;
        // it is -1 once the holder is unbound.
        adapter.clickListener?.onItemClick(v, holder.bindingAdapterPosition, mainFunction)
    }
}
