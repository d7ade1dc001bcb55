/*
 * Arms only the activity's timeOutRunnable on the main handler, 10 seconds from now, without
 * making any request.
 */
package com.ju.wuba.video.browser.open

import app.media.AndroidHandlers
import kotlinx.coroutines.CoroutineScope

/**
 * The calculator entry's cache splash: only the 10 second timeout is scheduled, as in
 * SplashAdTwoCoroutine of the splash.
 */
class SplashAdTimeoutCoroutine(private val activity: CalculatorEntryActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AndroidHandlers.main().postDelayed(activity.timeOutRunnable, 10 * 1000L)
    }
}
