/*
 * Adds fixed gaps around items of a list whose layout manager must be a LinearLayoutManager, or
 * the cast throws. Vertical lists get side insets on left and right and a gap above each item.
 * Horizontal lists get a gap before each item and top and bottom gaps, and the last item also gets
 * a trailing side gap.
 */
package com.ju.wuba.video.browser.baselib.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc Item 之间的间隔
 */
class SpaceItemDecoration(
    private val sideSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lm = parent.layoutManager as LinearLayoutManager
        when (lm.orientation) {
            RecyclerView.VERTICAL -> {
                val position = parent.getChildAdapterPosition(view)
                //分隔线样式为左右内缩，上下间隔
                if (position == lm.itemCount - 1) {
                    outRect.bottom = 0
                }
                outRect.top = verticalSpace
                outRect.left = sideSpace
                outRect.right = sideSpace
            }
            else -> {
                val position = parent.getChildAdapterPosition(view)
                if (position == lm.itemCount - 1) {
                    outRect.right = sideSpace
                }
                //水平Item之间的分割线
                outRect.top = verticalSpace
                outRect.left = sideSpace
                outRect.bottom = verticalSpace
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

    }
}
