/*
 * Runs at the splash's first pre-draw. It logs that moment and triggers the app's deferred startup
 * initialization.
 */
package com.ju.wuba.video.browser.open

import android.view.View
import app.initializer.MainProcessInitializer
import app.initializer.StageLogger

class SplashPreDrawRunnable(
    itemView: View,
    private val activity: OpenActivity
) :
    Runnable {
    override fun run() {
        StageLogger.log("SplashActivity_tag", "splash first pre-draw")

        val application = activity.application
        // PrivacyAcceptAction makes the same call, so either path may be the one that reaches it
        // first.
        MainProcessInitializer.runDeferredStartupInitIfNeeded(application)
    }
}
