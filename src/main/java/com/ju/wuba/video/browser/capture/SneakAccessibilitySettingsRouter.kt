package com.ju.wuba.video.browser.capture

import android.content.Intent
import android.provider.Settings

/**
 * Opens the system accessibility settings, where the user turns on the app's service that intrusion
 * capture needs. EXTRA_RETURN_TO_MAIN_ON_BACK marks an intent started from the main entrance.
 */
object SneakAccessibilitySettingsRouter {

    const val EXTRA_RETURN_TO_MAIN_ON_BACK = "extra_return_to_main_on_back"

    fun createIntent(): Intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
}
