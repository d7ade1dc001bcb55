/*
 * Five XposedDetector checks joined by short-circuit OR: the first positive stops the rest, so
 * later checks run only when earlier ones are negative.
 */
package app.datastore

/**
 * A device is on the blacklist when a hooking framework (Xposed or one of its managers and
 * variants) is found on it.
 */
object BlacklistChecker {

    fun isBlack(): Boolean {
        return XposedDetector.isXposedPresent()
                || XposedDetector.isEdXposedPresent()
                || XposedDetector.isLsposedPresent()
                || XposedDetector.isTaichiPresent()
                || XposedDetector.isVirtualXposedPresent()
    }
}
