/*
 * Registers the main-function config under its data-store key with a 15-minute fetch interval and
 * offers a replay-one flow of main-page resource lists; updateConfig does nothing.
 */
package app.config3

import app.config.NormalConfigBase
import app.datastore.mainFuncConfig
import com.google.gson.Gson
import com.ju.wuba.video.browser.bean.MainResourceBean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow

object MainFuncConfig : NormalConfigBase(
    dataStoreKey = mainFuncConfig,
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    val gson = Gson()
    private val scopeLazy = lazy { MainScope() }
    val globalFunctionCallback = MutableSharedFlow<List<MainResourceBean?>>(1)

    override fun updateConfig() {
    }
}
