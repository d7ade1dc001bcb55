/*
 * Fills a rectangle with a linear gradient and rounded corners. draw rebuilds the shader only when
 * the bounds size changes, then draws one round rect with the shared paint, which setAlpha and
 * setColorFilter also change.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * @param radius The corner radius in pixel
 * @param mode 0: horizontal, otherwise vertical
 */
class RoundedGradientDrawable(
    val radius: Float,
    private val colors: List<Int>,
    val mode: Int
) : Drawable() {
    /**
     * Size that the current shader was built for.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        if (bounds.width() == 0) {
            return
        }
        if (lastWidth != bounds.width() || lastHeight != bounds.height()) {
            lastWidth = bounds.width()
            lastHeight = bounds.height()
            // Mode 0 runs left to right, otherwise top to bottom; null positions spread the colors
            // evenly, and at least two colors are needed.
            paint.shader = LinearGradient(
                0f, 0f,
                if (mode == 0) lastWidth.toFloat() else 0f,
                if (mode == 0) 0f else lastHeight.toFloat(),
                colors.toIntArray(), null, Shader.TileMode.CLAMP
            )
        }
        // Radius is capped at half the height: height 40 with radius 30 draws with 20, giving
        // fully round ends.
        val f = if (radius <= bounds.height().toFloat() / 2.0f) radius else bounds.height().toFloat() / 2.0f
        // A STROKE paint is inset by half its width so the stroke stays inside bounds.
        val f2 = if (paint.style == Paint.Style.STROKE) paint.strokeWidth / 2.0f else 0.0f
        canvas.drawRoundRect(f2, f2, bounds.width() - f2, bounds.height() - f2, f, f, paint)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(i: Int) {
        paint.alpha = i
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
