/*
 * Coroutine block that prepares the activity's player; the state listener then starts playback
 * once it is ready.
 */
package com.ju.wuba.video.browser.subscribe

import kotlinx.coroutines.CoroutineScope

class PreparePlayerAction(
    private val activity: SubscribeNormalActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.player?.prepare()
    }
}
