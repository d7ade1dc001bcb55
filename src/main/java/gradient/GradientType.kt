/*
 * Maps theme gradient kinds onto the int gradient type constants of GradientDrawable.
 */
package gradient

import android.graphics.drawable.GradientDrawable

/**
 * Kind of a theme gradient; each value carries the GradientDrawable gradient type constant.
 */
enum class GradientType(val type: Int) {
    LINEAR(GradientDrawable.LINEAR_GRADIENT),
    RADIAL(GradientDrawable.RADIAL_GRADIENT),
    SWEEP(GradientDrawable.SWEEP_GRADIENT)
}
