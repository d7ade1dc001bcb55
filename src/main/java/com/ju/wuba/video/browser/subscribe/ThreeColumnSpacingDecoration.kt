/*
 * Gives the items of a three-column grid horizontal insets only, chosen from the column of each
 * adapter position.
 */
package com.ju.wuba.video.browser.subscribe

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.dp
import kotlin.math.roundToInt

internal class ThreeColumnSpacingDecoration : RecyclerView.ItemDecoration() {

    val columnSpacing = 12.dp

    // Spreads the spacing evenly over a three-column grid.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val index: Int = parent.getChildAdapterPosition(view)
        // Columns repeat every three adapter positions, so position 4 is column 1.
        val column: Int = index % 3

        // Nothing vertical is added: bottom is forced to 0, and top keeps the 0 that super set.
        outRect.bottom = 0
        // With spacing s the left/right insets are 0/2s/3, s/3 and s/3, 2s/3 and 0/0, which leaves
        // a gap of s between neighbouring columns.
        outRect.left = (columnSpacing * column / 3f).roundToInt()
        // With a columnSpacing of 36 px, column 0 gets 0 left and 24 right, column 1 gets 12 and
        // 12, and column 2 gets 24 and 0.
        outRect.right = (columnSpacing - ((column + 1) * columnSpacing) / 3f).roundToInt()
    }
}
