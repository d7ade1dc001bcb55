/*
 * Applies to an AppCompatImageView the same GradientBackground delegation used for text views. The
 * attributes go to the proxy at construction, drawing and size changes route through it with the
 * superclass call as a lambda, and the background color and color array setters are passed
 * through.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.gradient.GradientBackground

class GradientImageView : AppCompatImageView {

    /**
     * Created during construction, after super returns, so initView in either constructor body can
     * use it.
     */
    val proxy: GradientBackground = GradientBackground(this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        proxy.initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        proxy.initView(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        proxy.onDraw(canvas) { super.onDraw(canvas) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        proxy.onSizeChanged(w, h, oldw, oldh) { super.onSizeChanged(w, h, oldw, oldh) }
    }

    fun setBgColor(bgColor: Int) {
        proxy.setBgColor(bgColor)
    }

    /**
     * Forwards the array unchanged. Any check or redraw is left to
     * GradientBackground.setColorArray.
     */
    fun setColorArray(colorArray: IntArray) {
        proxy.setColorArray(colorArray)
    }

}
