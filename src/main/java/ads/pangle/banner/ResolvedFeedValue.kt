package ads.pangle.banner

/**
 * Shared resolution metadata for Pangle feed callback/express/AdValue reads.
 */
data class ResolvedFeedValue<T>(
    val value: T,
    val source: String,
    val fromCallback: T?,
    val fromExpress: T?,
    val fromAd: T?,
)
