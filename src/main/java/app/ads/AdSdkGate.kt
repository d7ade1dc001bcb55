package app.ads

/**
 * Build-wide gate for ads. This build carries no ad SDK, so all ads are disabled: the SDK is not
 * started, no Pangle request is sent and no mock ad is shown. Callers that wait on an ad treat the
 * disabled state as done (see InterstitialAdLoader and RewardBridge).
 */
object AdSdkGate {

    val isAllAdsDisabled: Boolean = true

    @JvmName("isAllAdsDisabledValue")
    fun isAllAdsDisabled(): Boolean = isAllAdsDisabled

    /** The ad SDK is started only in a build with ads. */
    fun shouldInitAdSdk(): Boolean = !isAllAdsDisabled

    /** Mock (house) ads are ads too, so they follow the same gate. */
    fun shouldShowMockAds(): Boolean = !isAllAdsDisabled

    /**
     * A Pangle request goes out only when ads are enabled for the build, the user is not VIP, and
     * the master switch, the switch of the ad type and the channel gate are all on; checked in
     * that order.
     */
    fun canRequestPangleAd(isVip: Boolean, masterEnabled: Boolean, typeEnabled: Boolean, channelEnabled: Boolean): Boolean {
        return !isAllAdsDisabled && !isVip && masterEnabled && typeEnabled && channelEnabled
    }
}
