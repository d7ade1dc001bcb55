/*
 * Forwards a tile tap to the adapter's item-click listener with the view, position and bean.
 */
package action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.privacy.MainFunctionBean
import com.ju.wuba.video.browser.newmain.adapter.MainTopFuncAdapter

/**
 * Whole-row click of a single-function MainTopFuncAdapter tile: reports the holder's current
 * position and the row's function. kind is the variant of the click (3 for this row click).
 */
class ConfirmClickListener(
    private val adapter: MainTopFuncAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int,
    private val item: MainFunctionBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Position is read at tap time, so it follows later moves; with no listener set the tap is
        // dropped.
        adapter.clickListener?.onItemClick(v, holder.bindingAdapterPosition, item)
    }
}
