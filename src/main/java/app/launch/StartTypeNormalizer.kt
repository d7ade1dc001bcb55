/*
 * Keeps the four known types and maps anything else to 0; for example, 4 and -1 both become 0.
 */
package app.launch

/**
 * Start types that the launch screens know: 0 app start, 1 hot start, 2 the free-VIP shortcut,
 * 3 the uninstall-and-clean shortcut (4 is passed on to the calculator for a hot start). A value
 * outside them is read as a plain app start.
 */
object StartTypeNormalizer {
    fun normalizeStartType(startType: Int): Int = when (startType) {
        0, 1, 2, 3 -> startType
        else -> 0
    }
}
