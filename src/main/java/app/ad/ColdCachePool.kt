/*
 * A shared mutable map; a slot key with no entry means that slot has no result yet.
 */
package app.ad

/**
 * The cold-start ad results by slot key ("COLD_SPLASH", "COLD_INTERACT", "COLD_REWARD");
 * AdColdCacheManager empties it before each round of requests.
 */
object ColdCachePool {
    val coldCache = mutableMapOf<String, ColdAdResult>()

    fun clearAll() {
        coldCache.clear()
    }
}
