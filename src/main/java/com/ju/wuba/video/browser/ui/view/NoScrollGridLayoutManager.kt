/*
 * Grid layout manager that reports vertical scrolling as unavailable, so its RecyclerView does not
 * scroll vertically.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager(context: Context, spanCount : Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
