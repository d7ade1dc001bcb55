package app.config3

import app.config.NormalConfigBase
import app.datastore.hotVideoConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow

object HotVideoConfig : NormalConfigBase(
    dataStoreKey = hotVideoConfig,
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    /**
     * Public because the inline reified jsonToList embeds this reference at its call sites.
     */
    val gson = Gson()
    private val contextLazy = lazy { requireNotNull(PrivacyPlayerApplication.context) }
    private val scopeLazy = lazy { MainScope() }
    /**
     * Replay of 1, so late collectors get the latest value.
     */
    val globalHotCallback = MutableSharedFlow<Boolean>(1)

    /**
     * TypeToken keeps the element type that a plain List<T> would lose to erasure.
     */
    inline fun <reified T> String.jsonToList(token: TypeToken<List<T>>): List<T> {
        return gson.fromJson<List<T>>(this, token.type)
    }

    fun <T> List<T>.listToJson(): String {
        return gson.toJson(this)
    }

    override fun updateConfig() {
    }
}
