/*
 * Reserves and paints a vertical strip to the right of every item of a RecyclerView except the
 * last. getItemOffsets and onDraw share the same position test, so the painted strips sit exactly
 * in the reserved space. The Builder reads thickness and colour from resources and is the only way
 * to build one.
 */
package com.ju.wuba.video.browser.feedback.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical divider lines between the items of a horizontal list: each item but the last gets size
 * pixels of space to its right, painted in the divider colour.
 */
class VerticalDividerItemDecoration private constructor(
    private val size: Int,
    color: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 3 items last is 2, so positions 0 and 1 get size pixels on the right and position 2
        // gets none; NO_POSITION (-1) and an empty adapter get nothing.
        outRect.set(0, 0, if (position in 0 until last) size else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position !in 0 until last) continue
            // The strip begins past the child's right margin and spans the child's full height.
            val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin
            c.drawRect(left.toFloat(), child.top.toFloat(), (left + size).toFloat(), child.bottom.toFloat(), paint)
        }
    }

    class Builder(private val context: Context) {
        private var size = 0
        /**
         * Without a call to sizeResId the size stays 0 and no space is reserved.
         */
        private var color = 0

        /** Divider thickness from a dimension resource. */
        fun sizeResId(@DimenRes sizeId: Int): Builder = apply {
            // getDimensionPixelSize rounds to whole pixels, e.g. 1dp at density 1.5 gives 2.
            size = context.resources.getDimensionPixelSize(sizeId)
        }

        fun colorResId(@ColorRes colorId: Int): Builder = apply {
            color = ContextCompat.getColor(context, colorId)
        }

        fun build(): VerticalDividerItemDecoration = VerticalDividerItemDecoration(size, color)
    }
}
