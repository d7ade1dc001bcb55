/*
 * Pairs a cached ad's info with the millisecond time it was loaded.
 */
package app.ad

data class AdCache(
    val adInfo: AdInfo,
    val loadedTime: Long = System.currentTimeMillis()
)
