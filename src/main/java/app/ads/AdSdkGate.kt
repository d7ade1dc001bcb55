/*
 * Answers every ad on/off question from two live inputs read on each call, the VIP mirror and the
 * SDK's started state, so a change in either shows up on the next check.
 */
package app.ads

import app.config.AppConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Build-wide gate for ads. The ad SDK the build carries (the Pangle stand-in, which serves
 * placeholder ads) is started by the app itself; until it has started, and for a VIP user always,
 * ads are off: no Pangle request is sent and no mock ad is shown. Callers that wait on an ad treat
 * the disabled state as done (see InterstitialAdLoader and RewardBridge).
 */
object AdSdkGate {

    /** True while the SDK has not started, and for a VIP user (AppConfig.isVip mirrors the VIP flag). */
    val isAllAdsDisabled: Boolean
        get() = AppConfig.isVip || !(TTAdSdk.isSdkReady() || TTAdSdk.isInitSuccess())

    /**
     * The property's JVM getter is already named isAllAdsDisabled, so this function needs another
     * JVM name to compile.
     */
    @JvmName("isAllAdsDisabledValue")
    fun isAllAdsDisabled(): Boolean = isAllAdsDisabled

    /** The SDK is in the build, so it is started; a VIP user gets no ads, so it is not started for one. */
    fun shouldInitAdSdk(): Boolean = !AppConfig.isVip

    /** Mock (house) ads are ads too, so they follow the same gate. */
    fun shouldShowMockAds(): Boolean = !isAllAdsDisabled

    /**
     * A Pangle request goes out only when ads are on (SDK started, user not VIP), the user is not
     * VIP, and the master switch, the switch of the ad type and the channel gate are all on;
     * checked in that order.
     */
    fun canRequestPangleAd(isVip: Boolean, masterEnabled: Boolean, typeEnabled: Boolean, channelEnabled: Boolean): Boolean {
        // E.g. SDK ready, stored VIP false, caller's isVip false, all switches on: true; any one
        // of them false gives false.
        return !isAllAdsDisabled && !isVip && masterEnabled && typeEnabled && channelEnabled
    }
}
