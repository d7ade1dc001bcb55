/*
 * Maps theme shape names onto the int shape constants of GradientDrawable, which takes the shape
 * as a plain int.
 */
package gradient

import android.graphics.drawable.GradientDrawable

/**
 * Shape of a theme drawable; each value carries the GradientDrawable shape constant.
 */
enum class GradientShape(val shape: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL),
    LINE(GradientDrawable.LINE),
    RING(GradientDrawable.RING)
}
