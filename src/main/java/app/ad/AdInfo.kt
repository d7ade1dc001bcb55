/*
 * Holds one ad's type, an untyped wrapper object and its ecpm value.
 */
package app.ad

data class AdInfo(
    val adType: AdType,
    val adWrapper: Any? = null,
    val ecpm: Int = 0
)
