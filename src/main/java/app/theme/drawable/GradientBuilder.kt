/*
 * Builds a GradientDrawable from chained settings: a color list, an optional center color, a
 * radial radius given in dp, and a ThemeResource that supplies orientation, shape, gradient type,
 * corner radius and stroke. Each setter returns the same builder. build reads the current settings
 * at call time, so one builder can produce several separate drawables.
 */
package app.theme.drawable

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.ju.wuba.video.browser.baselib.theme.ThemeResource

class GradientBuilder {
    /**
     * Defaults to a black-to-white gradient until setColors is called.
     */
    private var colors = intArrayOf(Color.BLACK, Color.WHITE)
    private var centerColor: Int? = null
    /**
     * Held already in pixels; used only when the theme's gradient type is radial.
     */
    private var gradientRadius: Float? = null
    private var themeResource: ThemeResource = ThemeResource()

    /**
     * Uses the system display density rather than a context's, so 8 dp at density 2.75 becomes 22
     * px.
     */
    private fun dpToPx(dp: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return dp * density
    }

    fun setColors(vararg colors: Int): GradientBuilder {
        // Stored as given; with a center color set, build needs at least two entries and ignores
        // any after the second.
        this.colors = colors
        return this
    }

    fun setCenterColor(@ColorInt color: Int): GradientBuilder {
        centerColor = color
        return this
    }

    fun setGradientRadius(radius: Float): GradientBuilder {
        // Converted when set, so a later density change does not affect the stored value.
        gradientRadius = dpToPx(radius)
        return this
    }

    fun setThemeResource(themeResource: ThemeResource): GradientBuilder {
        this.themeResource = themeResource
        return this
    }

    fun setCornerRadii(
        topLeftCorner: Float,
        topRightCorner: Float,
        bottomLeftCorner: Float,
        bottomRightCorner: Float
    ): GradientBuilder {
        // The converted radii are computed but not applied to the theme resource
        val cornerRadii = floatArrayOf(
            dpToPx(topLeftCorner), dpToPx(topLeftCorner),
            dpToPx(topRightCorner), dpToPx(topRightCorner),
            dpToPx(bottomLeftCorner), dpToPx(bottomLeftCorner),
            dpToPx(bottomRightCorner), dpToPx(bottomRightCorner)
        )
        return this
    }

    fun setSold(@ColorInt soldColor: Int): GradientBuilder {
        return this
    }

    fun build(): GradientDrawable {
        val centerColor = this.centerColor
        // With colors (red, blue) and center green the gradient becomes (red, green, blue).
        val colorsTotal = if (centerColor != null) {
            intArrayOf(colors[0], centerColor, colors[1])
        } else {
            colors
        }
        val gradientDrawable = GradientDrawable(themeResource.angle.orientation, colorsTotal)
        gradientDrawable.shape = themeResource.shape.shape
        gradientDrawable.gradientType = themeResource.gradientType.type
        if (gradientDrawable.gradientType == GradientDrawable.RADIAL_GRADIENT) {
            // An unset radius falls back to 0 px.
            gradientDrawable.gradientRadius = gradientRadius ?: 0f
        }
        // The theme's corner radius is treated as dp here and applies only to rectangles.
        if (themeResource.cornerRadius > 0 && gradientDrawable.shape == GradientDrawable.RECTANGLE) {
            gradientDrawable.cornerRadius = dpToPx(themeResource.cornerRadius)
        }
        // The stroke is set on every build, using the theme's width and color.
        gradientDrawable.setStroke(themeResource.strokeWidth, themeResource.strokeColor)
        return gradientDrawable
    }
}
