package app.security

import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.Properties

/**
 * The keys of this build, from the app's res/raw/app_keys.properties (read once, on first use,
 * through the application context).
 */
internal object AppKeys {
    private val properties: Properties by lazy {
        val context = requireNotNull(PrivacyPlayerApplication.context)
        Properties().apply {
            context.resources.openRawResource(R.raw.app_keys).use { load(it) }
        }
    }

    fun get(name: String): String = properties.getProperty(name).orEmpty()
}
