/*
 * Forwards a MainTopFuncAdapter slot click to the adapter's click listener.
 */
package listener

import android.view.View
import app.privacy.MainFunctionBean
import com.ju.wuba.video.browser.newmain.adapter.MainTopFuncAdapter

/**
 * Click on one slot of a multi-function MainTopFuncAdapter tile: reports the tile's position and
 * the slot's function. slot is 0-2 for type 16, 3-5 for types 12/19/27, 6-7 for type 5.
 */
class FunctionClickListener(
    private val adapter: MainTopFuncAdapter,
    private val position: Int,
    private val function: MainFunctionBean,
    private val slot: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reports the position captured at bind time and the slot's own function; nothing happens
        // while the adapter has no listener.
        adapter.clickListener?.onItemClick(v, position, function)
    }
}
