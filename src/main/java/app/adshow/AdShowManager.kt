/*
 * Reads the per-channel switches from DataStore in suspend calls; nothing here writes them, so a
 * switch stays on until another component saves it off.
 */
package app.adshow

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.channel.ChannelHelper
import app.datastore.getDataStoreValue
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

/**
 * The channel gate of the full-screen ads: whether interstitial and reward ads may be shown in the
 * current channel. Each switch is kept per channel in DataStore ("AdShowManager_<channel>_<type>")
 * and reads as on until a channel's switch is saved off.
 */
object AdShowManager {
    val instance: AdShowManager
        get() = this

    private suspend fun getChannelSwitch(type: String): Boolean {
        // Throws IllegalArgumentException if the application context has not been set yet.
        val context = requireNotNull(PrivacyPlayerApplication.context)
        // Lowercased, so channel "Huawei" reads the key AdShowManager_huawei_interstitial.
        val channel = ChannelHelper.getChannel(context).lowercase()
        return context.getDataStoreValue(booleanPreferencesKey("AdShowManager_${channel}_$type"), true)
    }

    suspend fun isInterAdShow(): Boolean = getChannelSwitch("interstitial")

    suspend fun isRewardAdShow(): Boolean = getChannelSwitch("reward")
}
