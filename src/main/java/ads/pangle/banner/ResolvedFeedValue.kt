package ads.pangle.banner

/**
 * Shared resolution metadata for Pangle feed callback/express/AdValue reads.
 */
data class ResolvedFeedValue<T>(
    val value: T,
    val source: String,
    val callbackValue: T?,
    val expressValue: T?,
    val adValue: T?,
)
