/*
 * A lazily created singleton whose getters ask the screen utilities afresh on each call, so a
 * rotation shows up in the next read.
 */
package app.media

import com.ju.wuba.video.browser.u.getScreenHeight as screenHeightPx
import com.ju.wuba.video.browser.u.getScreenWidth as screenWidthPx

/**
 * The screen size in pixels as the app currently sees it (width and height swap with the
 * orientation), for the ad views that size themselves to the screen.
 */
class ScreenMetricsHolder private constructor() {
    fun getScreenWidth(): Int = screenWidthPx()

    fun getScreenHeight(): Int = screenHeightPx()

    companion object {
        val instance: ScreenMetricsHolder by lazy { ScreenMetricsHolder() }
    }
}
