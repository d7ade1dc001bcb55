/*
 * Delegates background drawing to a GradientBackground. The constructors pass the attributes to
 * it, and onDraw, onSizeChanged and setBgColor are forwarded with the superclass call wrapped in a
 * lambda.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.gradient.GradientBackground

/**
 * 由 [GradientBackground] 绘制渐变背景的 TextView
 */
class GradientBgTextView : AppCompatTextView {
    /**
     * Property initializers run after super and before a secondary constructor's body, so proxy
     * exists when initView is called.
     */
    val proxy: GradientBackground = GradientBackground(this)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        proxy.initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        proxy.initView(context, attrs)
    }

    /**
     * Passing super.onDraw as a lambda leaves it to the proxy when, and whether, the text is drawn
     * relative to the background.
     */
    override fun onDraw(canvas: Canvas) {
        proxy.onDraw(canvas) { super.onDraw(canvas) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        proxy.onSizeChanged(w, h, oldw, oldh) { super.onSizeChanged(w, h, oldw, oldh) }
    }

    fun setBgColor(bgColor: Int) {
        proxy.setBgColor(bgColor)
    }
}
