/*
 * Runs a config check every time the fragment reaches the resumed state; repeatOnLifecycle
 * restarts the block on each resume and suspends until the lifecycle is destroyed.
 */
package app.privacy.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.config.AppConfig
import com.ju.wuba.video.browser.main.MainFragment

suspend fun MainFragment.hotVideoLoadCoroutine() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (!AppConfig.isFirstSplashSub()) {
            if (AppConfig.subCloseCount < AppConfig.dirControl.subTime
                && AppConfig.subCloseCount == AppConfig.dirControl.subTime
            ) {
                AppConfig.isNoneShowHotVideo()
            }
        }
    }
}
