/*
 * Adapts MainFragment to the item click interface: a tapped function tile passes only its funcType
 * to startBottomFunction.
 */
package app.privacy.ui

import android.view.View
import app.privacy.MainFunctionBean
import app.ui.OnItemClickListener
import com.ju.wuba.video.browser.main.MainFragment

class AppFuncClickListener(private val fragment: MainFragment) : OnItemClickListener {

    /**
     * Opens the tool of the tapped tile by its function type; view and position are not used.
     */
    override fun onItemClick(view: View, position: Int, data: MainFunctionBean) {
        fragment.startBottomFunction(data.funcType)
    }
}
