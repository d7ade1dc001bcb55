/*
 * Draws the text with a linear gradient set up from XML attributes. The constructor splits the
 * comma-separated color and position strings into arrays. onSizeChanged then builds a
 * LinearGradient that spans the current view size and puts it on the text paint, so the gradient
 * is rebuilt whenever the size changes. Orientation 1 runs top to bottom, 2 (the default) left to
 * right, and 3 corner to corner.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import com.ju.wuba.video.browser.R

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    private var orientation: Int = 2
    private lateinit var colors: IntArray
    private lateinit var positions: FloatArray

    init {
        orientation = 2
        // 属性下标：0 颜色列表，1 方向，2 位置列表
        val attr = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        try {
            val colorStrings = attr?.getString(0)
            val posStrings = attr?.getString(2)

            orientation = attr?.getInt(1, 2) ?: 2

            if (!colorStrings.isNullOrBlank() && !posStrings.isNullOrBlank()) {
                // Each entry goes through Color.parseColor, so a malformed color throws here.
                // LinearGradient also needs the color and position lists to be the same length.
                colors = colorStrings.split(",").map { Color.parseColor(it.trim()) }.toIntArray()
                positions = posStrings.split(",").map { it.trim().toFloat() }.toFloatArray()
            }
        } finally {
            attr?.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // If either attribute string was blank, the arrays stay uninitialized and the view draws
        // plain text.
        if (!::colors.isInitialized || !::positions.isInitialized) return
        // 创建 LinearGradient
        val shader = when (orientation) {
            1 -> LinearGradient(
                0f, 0f, 0f, h.toFloat(), // 从顶部到底部
                colors, positions, Shader.TileMode.CLAMP
            )

            2 -> LinearGradient(
                0f, 0f, w.toFloat(), 0f, colors, positions, Shader.TileMode.CLAMP
            )

            3 -> LinearGradient(
                0f, 0f, w.toFloat(), h.toFloat(), colors, positions, Shader.TileMode.CLAMP
            )

            else -> return // 其他方向不设置着色器
        }
        paint.shader = shader
    }
}
