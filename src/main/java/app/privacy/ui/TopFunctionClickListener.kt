/*
 * Forwards clicks on a top-function list item to the main fragment, passing only the item's
 * funcType and ignoring the view and position.
 */
package app.privacy.ui

import android.view.View
import app.privacy.MainFunctionBean
import app.ui.OnItemClickListener
import com.ju.wuba.video.browser.main.MainFragment

class TopFunctionClickListener(private val fragment: MainFragment): OnItemClickListener {

    override fun onItemClick(view: View, position: Int, data: MainFunctionBean) {
        fragment.startTopFunction(data.funcType)
    }
}
