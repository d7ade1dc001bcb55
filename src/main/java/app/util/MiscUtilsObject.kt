package app.util

/**
 * The string helpers of MiscUtils.kt under the MiscUtils name that Logger2 and MediaLoader call
 * them by.
 */
object MiscUtils {
    fun concatThreeStrings(a: String?, b: String?, c: String?): String = a + b + c

    fun concatStringInt(a: String, b: Int): String = app.util.concatStringInt(a, b)
}
