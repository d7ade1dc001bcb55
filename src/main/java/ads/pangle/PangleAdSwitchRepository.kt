/*
 * Reads and writes the persisted on/off switches for Pangle ad formats and combines them with VIP
 * status and per-format show gates to decide whether an ad request may go out. Each getter reads a
 * DataStore boolean that defaults to true when never saved, and the matching setter writes the
 * same key. canRequest resolves the format, then evaluateCanRequest gathers every input, gets the
 * verdict from AdSdkGate.canRequestPangleAd and logs the inputs with a reason.
 */
package ads.pangle

import android.content.Context
import android.util.Log
import app.datastore.PreferencesKeys
import app.ads.AdSdkGate
import app.adshow.AdShowManager
import app.config.isVip
import app.datastore.getDataStoreValue
import app.datastore.save
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

internal object PangleAdSwitchRepository {

    /**
     * Resolved on every access rather than cached; throws IllegalArgumentException while the
     * application context is still null, so calls must come after it is set.
     */
    private val context: Context
        get() = requireNotNull(PrivacyPlayerApplication.context)

    // -------- Type-based Switch Getters --------
    suspend fun isBannerEnabled(): Boolean = context.getDataStoreValue(PreferencesKeys.booleanKey("pangle_ad_banner_switch"), true)

    suspend fun isFeedEnabled(): Boolean = context.getDataStoreValue(PreferencesKeys.booleanKey("pangle_ad_feed_switch"), true)

    suspend fun isInterstitialEnabled(): Boolean = context.getDataStoreValue(PreferencesKeys.booleanKey("pangle_ad_interstitial_switch"), true)

    suspend fun isMasterEnabled(): Boolean = context.getDataStoreValue(PreferencesKeys.booleanKey("pangle_ad_master_switch"), true)

    suspend fun isRewardEnabled(): Boolean = context.getDataStoreValue(PreferencesKeys.booleanKey("pangle_ad_reward_switch"), true)

    suspend fun isSplashEnabled(): Boolean = context.getDataStoreValue(PreferencesKeys.booleanKey("pangle_ad_splash_switch"), true)

    /**
     * The when has no else branch, so adding an AdType value forces a matching branch here and in
     * isChannelEnabled.
     */
    private suspend fun isTypeEnabled(type: AdType): Boolean =
        when (type) {
            AdType.SPLASH -> isSplashEnabled()
            AdType.INTERSTITIAL -> isInterstitialEnabled()
            AdType.REWARDED -> isRewardEnabled()
            AdType.BANNER -> isBannerEnabled()
            AdType.FEED -> isFeedEnabled()
        }

    /**
     * Only interstitial and rewarded formats consult AdShowManager; splash, banner and feed always
     * pass this gate.
     */
    private suspend fun isChannelEnabled(type: AdType): Boolean =
        when (type) {
            AdType.SPLASH, AdType.BANNER -> true
            AdType.INTERSTITIAL -> AdShowManager.isInterAdShow()
            AdType.REWARDED -> AdShowManager.isRewardAdShow()
            AdType.FEED -> true
        }

    /**
     * Decide whether a [type] Pangle request should be sent, via [AdSdkGate.canRequestPangleAd].
     */
    suspend fun canRequest(type: AdType): Boolean = evaluateCanRequest(type, adIndex = null)

    /** Same Pangle gate; uses [AdSlots] to resolve [AdType] from [adIndex]. */
    suspend fun canRequest(adIndex: Int): Boolean {
        val type = AdSlots.getType(adIndex)
        // An index that AdSlots cannot map yields false without reading any switch and is logged
        // as no_type_mapping.
        if (type == null) {
            Log.w("PangleAdSwitchRepo", "canRequest: adIndex=$adIndex result=false reason=no_type_mapping")
            return false
        }
        return evaluateCanRequest(type, adIndex)
    }

    private suspend fun evaluateCanRequest(
        type: AdType,
        adIndex: Int?,
    ): Boolean {
        val ctx = context
        // All four inputs are read up front, even when an earlier one already blocks, so the log
        // line shows the full state.
        val vip = ctx.isVip()
        val master = isMasterEnabled()
        val typeOn = isTypeEnabled(type)
        val channel = isChannelEnabled(type)
        val result = AdSdkGate.canRequestPangleAd(vip, master, typeOn, channel)
        // The reason is derived here only for logging, and the first failing check wins; for
        // example vip=false, master=true and typeOn=false for BANNER gives banner_switch_off.
        val reason =
            when {
                AdSdkGate.isAllAdsDisabled() -> "forced_no_ads"
                vip -> "vip"
                !master -> "master_switch_off"
                !typeOn -> "${type.name.lowercase()}_switch_off"
                !channel -> "channel_gate_off"
                else -> "allowed"
            }
        // A null adIndex, which comes from canRequest(type), is logged as -1.
        Log.i(
            "PangleAdSwitchRepo",
            "canRequest: adIndex=${adIndex ?: -1} adType=$type " +
                "vip=$vip masterEnabled=$master typeEnabled=$typeOn channelEnabled=$channel " +
                "result=$result reason=$reason",
        )
        return result
    }

    /**
     * Each setter writes the same key its getter reads; the channel gate has no setter here.
     */
    suspend fun setBannerEnabled(enabled: Boolean) = context.save(PreferencesKeys.booleanKey("pangle_ad_banner_switch"), enabled)

    suspend fun setFeedEnabled(enabled: Boolean) = context.save(PreferencesKeys.booleanKey("pangle_ad_feed_switch"), enabled)

    suspend fun setInterstitialEnabled(enabled: Boolean) = context.save(PreferencesKeys.booleanKey("pangle_ad_interstitial_switch"), enabled)

    suspend fun setMasterEnabled(enabled: Boolean) = context.save(PreferencesKeys.booleanKey("pangle_ad_master_switch"), enabled)

    suspend fun setRewardEnabled(enabled: Boolean) = context.save(PreferencesKeys.booleanKey("pangle_ad_reward_switch"), enabled)

    suspend fun setSplashEnabled(enabled: Boolean) = context.save(PreferencesKeys.booleanKey("pangle_ad_splash_switch"), enabled)
}
