/*
 * Builds a RoundedGradientDrawable whose paint only strokes the outline, 1 dp wide, in one color
 * listed twice, with 8 dp passed as the first argument.
 */
package app.watermark

import android.graphics.Color
import android.graphics.Paint
import app.drawable.RoundedGradientDrawable
import app.util3.getDp

/**
 * 白色描边样式工厂
 */
object WhiteStrokeStyleFactory : Function0<RoundedGradientDrawable> {
    override fun invoke(): RoundedGradientDrawable {
        val color = Color.parseColor("#33FFFFFF")
        val dp8 = getDp(8)
        return RoundedGradientDrawable(dp8, arrayListOf(color, color), 0).apply {
            paint.apply {
                style = Paint.Style.STROKE
                // This stroke is thinner than the purple factory's 1.5 dp, and STROKE style leaves
                // the inside unpainted.
                strokeWidth = 1f.getDp()
            }
        }
    }
}
