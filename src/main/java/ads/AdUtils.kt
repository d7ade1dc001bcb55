package ads

import app.config.AppConfig
import app.config.isVipFlow
import app.video.browser.AppEnv
import kotlinx.coroutines.flow.Flow

/**
 * The VIP state as the ad code reads it: a VIP sees no feed ads.
 */
object AdUtils {

    /** Emits the VIP flag of the settings store, at once and on every change. */
    val vipObserver: Flow<Boolean>
        get() = isVipFlow(AppEnv.context)

    /**
     * Whether the user holds a bought VIP product. The app sells its products through its own
     * server, so this is the VIP flag that the server's order checks set.
     */
    fun checkGoogleOneTimeProductPurchased(): Boolean = AppConfig.isVip

    /** A VIP granted for a limited time without a purchase; this app grants none. */
    val isTempVip: Boolean
        get() = false
}
