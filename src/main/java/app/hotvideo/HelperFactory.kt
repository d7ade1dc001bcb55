/*
 * No-argument factory building a PlayerServiceHelper from the application context; throws if that
 * context is null.
 */
package app.hotvideo

import app.ads.PlayerServiceHelper
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

object HelperFactory : kotlin.jvm.functions.Function0<PlayerServiceHelper> {
    override fun invoke(): PlayerServiceHelper =
        PlayerServiceHelper(PrivacyPlayerApplication.Companion.getContext()!!)
}
