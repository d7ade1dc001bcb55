/*
 * Opens the private preferences file that holds the block flags. It throws if the application
 * context is still null.
 */
package app.block

import android.content.Context
import android.content.SharedPreferences
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

internal fun sharedPrefsInstance(): SharedPreferences {
    return PrivacyPlayerApplication.context!!.getSharedPreferences("ip_block_prefs", Context.MODE_PRIVATE)
}
