/*
 * Reads a device identifier for analytics straight from Settings.Secure on each call.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object AdViewUtils {
    /**
     * The device's Android ID; "" without a context or when the system has none.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String {
        // A null context short-circuits before any system call.
        val resolver = context?.contentResolver ?: return ""
        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID).orEmpty()
    }
}
