/*
 * Waits about three seconds, then schedules the activity's short timeout on the main thread ten
 * seconds later.
 */
package com.ju.wuba.video.browser.open

import app.media.AndroidHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShortCutAdCoroutine(private val activity: OpenActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The two delays add up to 3 s, so the timeout fires about 13 s after the coroutine
        // starts.
        delay(2000L)
        delay(1000L)

        AndroidHandlers.main().postDelayed(activity.shortTimeOutRunnable, 10 * 1000L)
    }
}
