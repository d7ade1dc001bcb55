/*
 * A VideoView whose size can be set through resizeVideoView. onMeasure swaps in the stored width
 * and height, but only when both specs are EXACTLY. A stored 0 means that side keeps its spec
 * size.
 */
package com.galnera.widget.activity.feedback.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class ResizeVideoView : VideoView {

    private var desiredWidth = 0
    private var desiredHeight = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = if (desiredWidth == 0) MeasureSpec.getSize(widthMeasureSpec) else desiredWidth
        val height = if (desiredHeight == 0) MeasureSpec.getSize(heightMeasureSpec) else desiredHeight

        // Under any other mode, the size from super.onMeasure stays and the stored values are
        // ignored.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
            && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ) {
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Only stores the values; they take effect at the next measure pass.
     */
    fun resizeVideoView(desiredWidth: Int, desiredHeight: Int) {
        this.desiredWidth = desiredWidth
        this.desiredHeight = desiredHeight
    }
}
