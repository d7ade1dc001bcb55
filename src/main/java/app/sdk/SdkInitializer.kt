package app.sdk

import android.content.Context
import analytics.AnalyticsTracker

/**
 * Starts the third-party SDKs once privacy is accepted: analytics here; the ad SDK is started by
 * the critical init (and not at all in a build without ads).
 */
object SdkInitializer {
    fun init(context: Context) {
        AnalyticsTracker.init(context)
    }
}
