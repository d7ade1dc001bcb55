/*
 * Invoked with the Application, it initialises AdActivityManager and AnalyticsTracker with it and
 * registers a new VersionUpdateAdapter as VersionManager's listener, in that order.
 */
package app.initializer

import android.app.Application
import analytics.AnalyticsTracker

/**
 * The part of deferred startup that runs on the main thread (the body that the decompiled
 * DeferredStartupRunner holds): ad-activity tracking for AdActivityManager's close calls, the
 * version-upgrade listener that refreshes the configs, and analytics.
 */
object MainThreadInit : (Application) -> Unit {
    override fun invoke(appContext: Application) {
        AdActivityManager.init(appContext)
        VersionManager.setVersionUpdateListener(VersionUpdateAdapter())
        AnalyticsTracker.init(appContext)
    }
}
