/*
 * Holds an app-wide solid color and an optional GradientBuilder, and hands out drawables built
 * from them. With no builder set, the default drawable is a plain fill and the main colors fall
 * back to black and white. Once initGradient is called, every request builds a fresh drawable from
 * that builder.
 */
package app.theme.drawable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.ju.wuba.video.browser.baselib.theme.ThemeResource

/**
 * 默认的背景提供者，使用两种策略来做，
 * 全局和每个页面独立。
 */
object ThemeDrawables {
    private var solidColor: Int = 0
    /**
     * Null until initGradient is called; later calls replace it.
     */
    private var builder: GradientBuilder? = null
    fun initSolid(@ColorInt solidColor: Int) {
        this.solidColor = solidColor
    }

    val defaultDrawable: GradientDrawable
        @JvmName("defaultDrawable") get() = getDefaultDrawable()

    fun getDefaultDrawable(): GradientDrawable {
        // Calls build each time, so callers get separate drawables that they can change
        // independently.
        return builder?.build() ?: GradientDrawable().apply {
            setColor(-3355444)
        }
    }

    fun getThemeMainColor(): Int {
        return solidColor
    }

    /**
     * Builds a whole drawable only to read its color list.
     */
    fun getThemeMainColors(): IntArray {
        return builder?.build()?.colors ?: intArrayOf(Color.BLACK, Color.WHITE)
    }

    fun initGradient(builder: GradientBuilder) {
        this.builder = builder
    }

    fun getSolidDrawable(@ColorInt solidColor: Int = Color.LTGRAY): GradientDrawable {
        return GradientDrawable().apply {
            setColor(solidColor)
            shape = GradientDrawable.RECTANGLE
        }
    }

    /**
     * 可以根据主题资源，来进行创建块，而不是传统的需要颜色
     *
     * 对于弧度的解释，r1是左上角弧度,  r2是右上角，  r3是右下,  r4是左下,
     * 要设置x轴和y轴上的radius
     */
    fun getCustomGradientDrawable(themeResource: ThemeResource): GradientDrawable {
        // Only the builder's colors are used; shape, type, radius and stroke come from the
        // themeResource argument.
        val colors = builder?.build()?.colors ?: intArrayOf(Color.BLACK, Color.WHITE)
        return GradientDrawable(themeResource.angle.orientation, colors).apply {
            shape = themeResource.shape.shape
            gradientType = themeResource.gradientType.type
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                // Used as given, with no dp conversion, unlike GradientBuilder.
                gradientRadius = themeResource.gradientRadius ?: 0f
            }
            // A corner-radii array takes precedence; the single corner radius applies only when no
            // array is given and it is above 0, again without dp conversion.
            themeResource.cornerRadii?.let {
                cornerRadii = it
            } ?: run {
                if (themeResource.cornerRadius > 0) {
                    cornerRadius = themeResource.cornerRadius
                }
            }
            setStroke(themeResource.strokeWidth, themeResource.strokeColor)

        }
    }
}
