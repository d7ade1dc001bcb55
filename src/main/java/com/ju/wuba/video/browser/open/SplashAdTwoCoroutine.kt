/*
 * Schedules the activity's timeout runnable on the main thread to run ten seconds later.
 */
package com.ju.wuba.video.browser.open

import app.media.AndroidHandlers
import kotlinx.coroutines.CoroutineScope

class SplashAdTwoCoroutine(private val activity: OpenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AndroidHandlers.main().postDelayed(activity.timeOutRunnable, 10 * 1000L)
    }
}
