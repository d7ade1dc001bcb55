/*
 * Maps two named durations onto Toast's length constants, which showToast passes straight to
 * Toast.makeText.
 */
package com.ju.wuba.video.browser.capture

import android.widget.Toast

/** How long LegacyIntrusionToast stays on screen, as Toast's two lengths. */
enum class IconToastDuration(val toastLength: Int) {
    LENGTH_SHORT(Toast.LENGTH_SHORT),
    LENGTH_LONG(Toast.LENGTH_LONG),
}
