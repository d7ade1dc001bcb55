/*
 * Waits 1500 ms, then installs the fragment's cacheFile if it is set; a null cacheFile does
 * nothing.
 */
package com.ju.wuba.video.browser.main

import app.download.safeInstallApk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InstallApkCoroutine(private val fragment: MainFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500)
        fragment.cacheFile?.let { fragment.safeInstallApk(it) }
    }
}
