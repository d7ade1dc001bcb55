/*
 * Keeps per-channel switches that decide whether close controls show on interstitial and reward
 * ads. updateConfig fetches a map of switch names to booleans for the device's channel on a
 * background coroutine and writes each entry to DataStore. isInterAdCloseShow and
 * isRewardAdCloseShow read those entries back for the current channel and default to false. Writer
 * and readers meet only through buildChannelKey, so both sides must use exactly the same switch
 * names.
 */
package app.config3

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.channel.ChannelHelper
import app.config.NormalConfigBase
import app.datastore.adCloseConfig
import app.datastore.getDataStoreValue
import app.datastore.save
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.concurrent.TimeUnit
import app.datastore.ServerUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object AdCloseConfig : NormalConfigBase(
    dataStoreKey = adCloseConfig,
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    /**
     * Resolved on first use; requireNotNull throws if the application context is still null at
     * that point.
     */
    private val contextLazy = lazy { requireNotNull(PrivacyPlayerApplication.context) }
    private val scopeLazy = lazy { MainScope() }

    /**
     * Looks up the current channel on each call, so a channel change reads different keys; a key
     * never written gives false.
     */
    private suspend fun getChannelSwitch(key: String): Boolean {
        return contextLazy.value.getDataStoreValue(
            booleanPreferencesKey(buildChannelKey(ChannelHelper.getChannel(contextLazy.value), key)),
            false
        )
    }

    private suspend fun saveChannelAdClose(channel: String, content: String, value: Boolean) {
        contextLazy.value.save(booleanPreferencesKey(buildChannelKey(channel, content)), value)
    }

    /**
     * Only the channel is lowercased, so "Store01" and "store01" share a key while the switch name
     * keeps its case: ("Store01", "reward_close") gives "AdCloseConfig_store01_reward_close".
     */
    private fun buildChannelKey(channel: String, content: String): String {
        val realChannel = channel.lowercase()
        return "AdCloseConfig_${realChannel}_${content}"
    }

    suspend fun isInterAdCloseShow(): Boolean {
        return getChannelSwitch("Interstitial_close")
    }

    suspend fun isRewardAdCloseShow(): Boolean {
        return getChannelSwitch("reward_close")
    }

    /**
     * Fetches the channel's ad-close switches from the app's server (switch name, e.g.
     * "Interstitial_close" or "reward_close", to on/off) and stores each under its channel key.
     */
    override fun updateConfig() {
        // Returns at once; the fetch and saves run on the IO dispatcher inside the lazily created
        // main scope.
        scopeLazy.value.launch(Dispatchers.IO) {
            // Read once so that the query and every saved key use the same channel.
            val channel = ChannelHelper.getChannel(contextLazy.value)
            // Any network or parse failure becomes null, so nothing is saved and earlier values
            // stay; switches missing from the answer also keep their old values.
            runCatching {
                Retrofit.Builder().baseUrl(ServerUrls.getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(AdCloseApi::class.java).getAdClose(channel)
            }.getOrNull()?.forEach { (content, value) -> saveChannelAdClose(channel, content, value) }
        }
    }
}

/** The app server's ad-close switches of a channel. */
interface AdCloseApi {
    /**
     * Resolved against the base URL from ServerUrls, with the channel sent as the channel query
     * parameter; Gson reads the body as a JSON object of names to booleans.
     */
    @GET("config/ad-close")
    suspend fun getAdClose(@Query("channel") channel: String): Map<String, Boolean>
}
