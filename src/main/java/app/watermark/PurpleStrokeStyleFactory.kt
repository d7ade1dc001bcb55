/*
 * Builds a RoundedGradientDrawable whose paint only strokes the outline, 1.5 dp wide, in one
 * purple color listed twice, with 8 dp passed as the first argument.
 */
package app.watermark

import android.graphics.Color
import android.graphics.Paint
import app.drawable.RoundedGradientDrawable
import app.util3.getDp

/**
 * 紫色描边样式工厂
 */
object PurpleStrokeStyleFactory : Function0<RoundedGradientDrawable> {
    override fun invoke(): RoundedGradientDrawable {
        val color = Color.parseColor("#7C57F6")
        val dp8 = getDp(8)
        return RoundedGradientDrawable(dp8, arrayListOf(color, color), 0).apply {
            paint.apply {
                style = Paint.Style.STROKE
                // STROKE style leaves the inside unpainted, so whatever sits behind the drawable
                // stays visible.
                strokeWidth = 1.5f.getDp()
            }
        }
    }
}
