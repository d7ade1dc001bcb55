/*
 * Startup wiring for remote configuration: the local ad-lock defaults are seeded first, then each
 * config object is handed to NormalConfigHandler in list order.
 */
package app.config

import app.config3.AdCloseConfig
import app.config3.AdControlConfig
import app.config3.HotVideoConfig
import app.config3.MainFuncConfig
import app.config3.PayTypeConfig
import app.config3.RefundConfig
import app.config3.SpySwitchConfig
import app.config3.getLocalAdMap
import app.galronex.GalroNexConfig
import app.subtype.SubTypeConfig

object ConfigLoader {
    /**
     * Registers the app's remote configs with NormalConfigHandler, which fetches each one now if
     * it is due and again whenever it expires.
     */
    suspend fun init() {
        // the function ad locks (KeywordConfig.keyAdLocks): the local defaults
        getLocalAdMap()
        // Defaults are filled before any registration, since registering can already fetch a
        // config.
        listOf(
            AdControlConfig,
            AdCloseConfig,
            HotVideoConfig,
            MainFuncConfig,
            PayTypeConfig,
            RefundConfig,
            SpySwitchConfig,
            SubTypeConfig,
            GalroNexConfig.shared,
        ).forEach { NormalConfigHandler.register(it) }
    }
}
