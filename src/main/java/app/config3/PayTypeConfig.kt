/*
 * Registers the pay-type config with NormalConfigBase under its data-store key and a 15-minute
 * fetch interval; its updateConfig is empty, so calling it changes nothing.
 */
package app.config3

import app.config.NormalConfigBase
import app.datastore.payTypeConfig
import com.google.gson.Gson
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope

object PayTypeConfig : NormalConfigBase(
    dataStoreKey = payTypeConfig,
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    val gson = Gson()
    private val contextLazy = lazy { requireNotNull(PrivacyPlayerApplication.context) }
    private val scopeLazy = lazy { MainScope() }

    override fun updateConfig() {
    }
}
