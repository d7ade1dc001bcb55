/*
 * Wraps the main interstitial request as a suspend function of a CoroutineScope, so it can be
 * passed where such a block is expected.
 */
package com.ju.wuba.video.browser.main

import app.privacy.ui.MainInterAdRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the main interstitial; onAdFinish runs once the ad flow is over.
 */
class MainInterAdLaunchJob(
    private val activity: MainActivity,
    private val onAdFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // onAdFinish is handed on as is; this job does not call it itself.
        MainInterAdRequest(activity, onAdFinish)
    }
}
