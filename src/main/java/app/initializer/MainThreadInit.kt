package app.initializer

import android.app.Application

/**
 * The part of deferred startup that must run on the main thread: the ad-activity tracking that
 * AdActivityManager's close calls rely on.
 */
object MainThreadInit : (Application) -> Unit {
    override fun invoke(appContext: Application) {
        AdActivityManager.init(appContext)
    }
}
