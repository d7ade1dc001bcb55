/*
 * Spaces out RecyclerView grid items by filling each item's offset rect. The adapter position
 * modulo spanCount gives the column, and the cross-axis spacing is split between that column's two
 * sides so each inner gap sums to spacing. Along the scroll axis the first row gets a leading gap
 * and every item gets a trailing one. reversed picks whether the outer edges also get spacing.
 * spanCount must be above zero.
 */
package com.ju.wuba.video.browser.baselib.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc 表格样式 Item间隔
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,//每个间隔距离 px
    private val orientation: Int = RecyclerView.VERTICAL,
    private val reversed: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val column = childAdapterPosition % spanCount
        if (reversed) {
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    // With spacing 30 and spanCount 3, columns 0, 1 and 2 get 30/10, 20/20 and
                    // 10/30, so each inner gap is 30 and both outer edges are 30; integer division
                    // can lose a pixel on uneven splits.
                    outRect.top = spacing - column * spacing / spanCount//spacing-列索引*（1f/spanCount）*间距
                    outRect.bottom = (column + 1) * spacing / spanCount//(列索引+1)*（1f/spanCount）*间距
                    if (childAdapterPosition < spanCount) {
                        //第一排间隔
                        outRect.left = spacing
                    }
                    outRect.right = spacing
                }
                RecyclerView.VERTICAL -> {
                    outRect.left = spacing - column * spacing / spanCount//spacing-列索引*（1f/spanCount）*间距
                    outRect.right = (column + 1) * spacing / spanCount//(列索引+1)*（1f/spanCount）*间距
                    if (childAdapterPosition < spanCount) {
                        //第一排间隔
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing
                }
            }
        } else {
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    // The same example without reversal gives 0/20, 10/10 and 20/0, so inner gaps
                    // stay 30 but the outer edges get nothing.
                    outRect.top = column * spacing / spanCount//列索引*（1f/spanCount）*间距
                    outRect.bottom = spacing - (column + 1) * spacing / spanCount//spacing-(列索引+1)*（1f/spanCount）*间距
                    if (childAdapterPosition < spanCount) {
                        //第一排间隔
                        outRect.left = spacing
                    }
                    outRect.right = spacing
                }
                RecyclerView.VERTICAL -> {
                    outRect.left = column * spacing / spanCount//列索引*（1f/spanCount）*间距
                    outRect.right = spacing - (column + 1) * spacing / spanCount//spacing-(列索引+1)*（1f/spanCount）*间距
                    if (childAdapterPosition < spanCount) {
                        //第一排间隔
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing
                }
            }
        }
    }
}
