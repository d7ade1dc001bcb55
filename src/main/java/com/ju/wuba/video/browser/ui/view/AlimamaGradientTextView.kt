/*
 * Draws a TextView's text with a linear gradient and the FontStore.FONT_ALIMAMA typeface. At
 * inflation, init reads comma-separated colors and positions and a direction from the
 * AlimamaGradientTextView styleable. updateGradient turns them into a LinearGradient set as the
 * paint's shader. It runs on each size change and after each public setter, so the shader follows
 * the current size.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import com.ju.wuba.video.browser.R
import datastore.FontStore

@Keep
class AlimamaGradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 2
        const val TOP_LEFT_TO_BOTTOM_RIGHT = 3
    }

    /**
     * Both arrays stay null unless both XML attributes are non-blank or setTextColorArray is
     * called, and updateGradient does nothing while either is null.
     */
    private var colorArray: IntArray? = null
    private var positionArray: FloatArray? = null
    private var orientation: Int = HORIZONTAL // 默认横向渐变

    init {

        context.obtainStyledAttributes(
            attrs, R.styleable.AlimamaGradientTextView
        ).use {
            // A missing attribute becomes an empty string, so the blank check below skips parsing
            // instead of failing.
            val colorsString = it.getString(R.styleable.AlimamaGradientTextView_colors) ?: ""
            val positionsString = it.getString(R.styleable.AlimamaGradientTextView_positions) ?: ""
            orientation = it.getInt(R.styleable.AlimamaGradientTextView_orientation, HORIZONTAL)

            // 设置阿里妈妈字体
            typeface = FontStore.FONT_ALIMAMA

            // Color.parseColor throws IllegalArgumentException on an unknown color and toFloat
            // throws NumberFormatException on bad text, so a malformed attribute fails inflation.
            if (colorsString.isNotBlank() && positionsString.isNotBlank()) {
                // 解析颜色数组
                colorArray = colorsString.split(",")
                    .map { color -> color.trim() }
                    .map { Color.parseColor(it) }
                    .toIntArray()

                // 解析位置数组
                positionArray = positionsString.split(",")
                    .map { position -> position.trim() }
                    .map { it.toFloat() }
                    .toFloatArray()
            }
        }
    }

    // 封装的更新渐变方法
    private fun updateGradient(w: Int = width, h: Int = height) {
        // LinearGradient requires colors and positions of equal length, so lists of different
        // lengths make it throw.
        colorArray?.let { colors ->
            positionArray?.let { positions ->
                val gradient = when (orientation) {
                    // Vertical runs from the top edge (y = 0) to the bottom edge (y = h) at x = 0.
                    VERTICAL -> LinearGradient(
                        0f, 0f, 0f, h.toFloat(),
                        colors, positions, Shader.TileMode.CLAMP
                    )

                    // The diagonal runs from the top-left corner to (w, h). For a 200x50 view that
                    // is (0,0) to (200,50).
                    TOP_LEFT_TO_BOTTOM_RIGHT -> LinearGradient(
                        0f, 0f, w.toFloat(), h.toFloat(),
                        colors, positions, Shader.TileMode.CLAMP
                    )

                    else -> LinearGradient(
                        0f, 0f, w.toFloat(), 0f,
                        colors, positions, Shader.TileMode.CLAMP // 默认渐变方向
                    )
                }
                // The shader replaces the text color when the text is drawn. Invalidating triggers
                // a redraw with it.
                paint.shader = gradient
                invalidate() // 刷新视图以应用更新
            }
        }
    }

    /**
     * Passes the new w and h explicitly, because these are the dimensions the gradient must span.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient(w, h) // 视图尺寸变化时触发更新
    }

    // 动态设置渐变方向
    fun setGradientOrientation(orientation: Int) {
        // Any value other than VERTICAL or TOP_LEFT_TO_BOTTOM_RIGHT falls through to the
        // horizontal gradient.
        this.orientation = orientation
        updateGradient() // 渐变方向变化时触发更新
    }

    // 动态设置新的渐变色数组和位置数组
    fun setTextColorArray(colors: IntArray, positionArray: FloatArray? = null) {
        // With no positions given, stops are spread evenly. For three colors, index / 2 gives 0,
        // 0.5 and 1.
        this.colorArray = colors
        this.positionArray = positionArray
            ?: FloatArray(colors.size) { index -> index / (colors.size - 1).toFloat() }
        updateGradient() // 颜色变化时触发更新
    }
}
