/*
 * Answers true unless AdSdkGate reports every ad disabled, and is evaluated again on each call.
 */
package app.launch

import app.ads.AdSdkGate

/**
 * The free-VIP entry (the "免费领会员" shortcut flow and the mine screen's banner) offers VIP in
 * return for a rewarded ad, so it is exposed only while ads can play.
 */
object VipEntryLauncher {

    fun shouldExposeFreeVipEntry(): Boolean = !AdSdkGate.isAllAdsDisabled()
}
