package app.sdk

import android.app.Application
import ads.pangle.PangleAds

/**
 * Pre-starts the ad SDK once privacy is accepted (PangleAds does nothing in a build without ads);
 * the critical init starts it fully.
 */
object SdkInitializer {
    fun init(appContext: Application) {
        PangleAds.preInit(appContext)
    }
}
