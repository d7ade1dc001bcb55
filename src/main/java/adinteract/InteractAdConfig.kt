/*
 * Combines the build-wide ad gate with the stored shortcut-ad switch; the gate comes first, so the
 * ad control isn't read when ads are off.
 */
package adinteract

import app.ads.AdSdkGate
import app.config.AppConfig

/**
 * Whether the uninstall-and-clean start (start type 3) shows its interact ad: only in a build with
 * ads and when the remote shortcut-ad switch is on. This build carries no ad SDK, so it is false.
 */
object InteractAdConfig {
    fun isShowInteractUnInstall(): Boolean {
        return !AdSdkGate.isAllAdsDisabled() && AppConfig.adControl.isShortCutAd
    }
}
