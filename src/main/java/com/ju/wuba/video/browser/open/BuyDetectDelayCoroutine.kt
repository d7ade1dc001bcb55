/*
 * A suspend block that waits one second and then posts the activity's delayedNextRunnable to the
 * main thread.
 */
package com.ju.wuba.video.browser.open

import androidx.lifecycle.Lifecycle
import app.media.AndroidHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The calculator entry's uninstall-cleanup path: after a 1 second wait the delayed "next"
 * runnable moves the flow on to the next page.
 */
class BuyDetectDelayCoroutine(private val activity: CalculatorEntryActivity, private val event: Lifecycle.Event) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking; if the scope is cancelled during the wait, the runnable
        // is never posted.
        delay(1000L)
        AndroidHandlers.main().post(activity.delayedNextRunnable)
    }
}
