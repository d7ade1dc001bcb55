/*
 * Forwards a click on one row of a combined AppFuncAdapter tile to the adapter's listener.
 */
package listener

import android.view.View
import app.privacy.MainFunctionBean
import com.ju.wuba.video.browser.newmain.adapter.AppFuncAdapter

/**
 * Click on one row of a combined AppFuncAdapter tile: reports the tile's position and the
 * sub-function of that row. slot is the row: 0/1 top and bottom of a 1*3 combo, 2/3 of a 3*4 combo.
 */
class SubFunctionClickAction(
    private val adapter: AppFuncAdapter,
    private val position: Int,
    private val subFunction: MainFunctionBean,
    private val slot: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Uses the position captured at bind time and reports subFunction rather than the tile's
        // own function.
        adapter.clickListener?.onItemClick(v, position, subFunction)
    }
}
