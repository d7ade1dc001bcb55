package app.ad

/**
 * What one cold-start ad slot brought back; adInfo is null when the slot got no ad. Its ecpm is
 * compared with AdControl.ecpm by AdColdCacheManager.
 */
data class ColdAdResult(
    val adInfo: AdInfo? = null
)
