/*
 * Pure helpers for the player gestures; each result depends only on its arguments.
 */
package gesture

import kotlin.math.roundToInt

/**
 * The arithmetic of the player gestures: where a tap falls across the view, where a double-tap
 * seek lands, and a 0..1 level as a percentage.
 */
class SeekCalculator {

    /**
     * "LEFT" for the left third of the view, "RIGHT" for the right third, "CENTER" between them.
     */
    fun resolveActionRegion(x: Float, width: Int): String {
        return when {
            // Width 900 gives borders 300 and 600: x 300 is CENTER, 601 is RIGHT.
            x < width / 3f -> "LEFT"
            x > width * 2f / 3f -> "RIGHT"
            else -> "CENTER"
        }
    }

    /**
     * [current] moved by [offsetMs], kept within 0..[duration].
     */
    fun resolveSeekPosition(current: Long, duration: Long, offsetMs: Long): Long {
        // Current 5000, duration 8000 and offset +10000 give 8000; a negative duration counts as
        // 0.
        return (current + offsetMs).coerceIn(0L, duration.coerceAtLeast(0L))
    }

    /**
     * A level in 0..1 as a whole percentage, 0..100.
     */
    fun toPercent(value: Float): Int {
        // 0.456 gives 45.6, rounded to 46; out-of-range levels are clamped first.
        return (value.coerceIn(0f, 1f) * 100).roundToInt()
    }
}
