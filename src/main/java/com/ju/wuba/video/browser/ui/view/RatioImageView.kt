/*
 * Sizes the image's height from its measured width, ignoring the height the parent offers. For
 * example, a width of 500 px yields an exact height of 1080 px.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class RatioImageView : ShapeableImageView {
    private val aspectRatio = 2.16f // 高 = 宽 × 2.16

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width * aspectRatio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
