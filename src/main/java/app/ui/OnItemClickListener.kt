package app.ui

import android.view.View
import app.privacy.MainFunctionBean

/**
 * Click on one function tile of the main page's grids (AppFuncAdapter, MainTopFuncAdapter):
 * the tapped view, the adapter position of its row, and the function it shows.
 */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int, data: MainFunctionBean)
}
