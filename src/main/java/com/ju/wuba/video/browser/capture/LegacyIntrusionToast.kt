/*
 * Shows a toast with the given text through AppEnv.context in one call, using the short length
 * unless told otherwise.
 */
package com.ju.wuba.video.browser.capture

import android.widget.Toast
import app.video.browser.AppEnv

/**
 * A plain system toast for the intrusion capture screens, shown with the application context so
 * it stays up after the caller has left for the settings screen.
 */
object LegacyIntrusionToast {

    fun showToast(text: String, duration: IconToastDuration = IconToastDuration.LENGTH_SHORT) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(AppEnv.context, text, duration.toastLength).show()
    }
}
