/*
 * Single-tap test used by the player's gesture handling.
 */
package gesture

/**
 * Decides whether a confirmed single tap on the player view counts as a click: only while no
 * brightness or volume swipe is in progress (gesture mode "null").
 */
class ClickChecker {

    fun shouldPerformClick(gestureMode: String): Boolean {
        // Compares with the text "null", not a null reference.
        return gestureMode == "null"
    }
}
