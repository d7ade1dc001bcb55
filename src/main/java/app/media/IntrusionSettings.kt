/*
 * Reads and writes one boolean in the private "intrusion_settings" preferences; AppEnv must be
 * initialised before either call.
 */
package app.media

import android.content.Context
import app.video.browser.AppEnv

/**
 * Whether the user has turned intrusion capture on (a photo with the front camera at each failed
 * unlock). Kept in shared preferences so it can be read at once, off and on the main thread.
 */
object IntrusionSettings {

    private const val PREFS_NAME = "intrusion_settings"
    private const val KEY_INTRUSION_ENABLE = "intrusion_enable"

    /**
     * This is a getter, so the preferences are fetched on every access rather than once when the
     * object is created.
     */
    private val prefs
        get() = AppEnv.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Off until the user turns it on. */
    fun getIntrusionEnable(): Boolean = prefs.getBoolean(KEY_INTRUSION_ENABLE, false)

    fun putIntrusionEnable(enable: Boolean) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs.edit().putBoolean(KEY_INTRUSION_ENABLE, enable).apply()
    }
}
