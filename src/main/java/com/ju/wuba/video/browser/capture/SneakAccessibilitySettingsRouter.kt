/*
 * Builds the intent that opens the intrusion capture screen inside BaseHostActivity with capture
 * already switched on.
 */
package com.ju.wuba.video.browser.capture

import android.content.Intent
import android.os.Bundle
import app.video.browser.AppEnv
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity

/**
 * Where the user turns intrusion capture on. In this app capture needs only the camera (a wrong
 * calculator PIN takes a front-camera photo, see app.intrusion.IntrusionCamera), so the settings
 * page is the capture screen opened to turn capture on ("enable"), which asks for the camera.
 * EXTRA_RETURN_TO_MAIN_ON_BACK marks an intent started from the main entrance.
 */
object SneakAccessibilitySettingsRouter {

    /**
     * createIntent never sets this extra, so a caller that needs it must put it on the returned
     * intent.
     */
    const val EXTRA_RETURN_TO_MAIN_ON_BACK = "extra_return_to_main_on_back"

    /**
     * The screen is chosen by this string, and the "enable" flag goes in its arguments bundle, so
     * both must match what that screen reads.
     */
    fun createIntent(): Intent = BaseHostActivity.newIntent(
        AppEnv.context,
        "IntrusionCaptureFragment",
        Bundle().apply { putBoolean("enable", true) }
    )
}
