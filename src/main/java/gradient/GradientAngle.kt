/*
 * Maps theme gradient directions onto GradientDrawable orientations, one value each.
 */
package gradient

import android.graphics.drawable.GradientDrawable

/**
 * Direction of a theme gradient; each value carries the GradientDrawable orientation it draws with.
 */
enum class GradientAngle(val orientation: GradientDrawable.Orientation) {
    /**
     * Each following value turns the direction 45 degrees clockwise, from top-to-bottom round to
     * top-left-to-bottom-right.
     */
    TOP_TO_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    TR_BL(GradientDrawable.Orientation.TR_BL),
    RIGHT_TO_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
    BR_TL(GradientDrawable.Orientation.BR_TL),
    BOTTOM_TO_TOP(GradientDrawable.Orientation.BOTTOM_TOP),
    BL_TR(GradientDrawable.Orientation.BL_TR),
    LEFT_TO_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
    TL_BR(GradientDrawable.Orientation.TL_BR)
}
