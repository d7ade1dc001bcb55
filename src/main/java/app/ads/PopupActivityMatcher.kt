/*
 * Decides whether an activity is an ad popup by checking whether its fully qualified class name
 * ends with one of the listed simple names. The reward check also accepts an exact match on the
 * mock reward activity. Suffix matching lets the lists omit package names.
 */
package app.ads

import android.app.Activity
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity

object PopupActivityMatcher {
    /**
     * Stub_Standard_Portrait_Activity is in both lists, so AdCloseHelper treats such an activity
     * as both interstitial and reward.
     */
    val interstitialPopupActivities: List<String> = listOf(
        "Stub_Standard_Activity",
        "Stub_Standard_Portrait_Activity",
        "Stub_Standard_Activity_T",
        "Stub_Standard_Landscape_Activity",
        "Stub_Activity",
        "Stub_SingleTask_Activity",
        "Stub_SingleTask_Activity_T",
        "TTDelegateActivity",
        "TTTransparentActivity",
        "InterstitialProxyActivity"
    )

    val rewardOrFullscreenActivities: List<String> = listOf(
        "Stub_Standard_Portrait_Activity",
        "TTRewardVideoActivity",
        "TTFullScreenVideoActivity"
    )

    fun isInterstitialPopupActivity(activity: Activity): Boolean =
        isInterstitialPopupClassName(activity::class.java.name)

    internal fun isInterstitialPopupClassName(className: String): Boolean =
        interstitialPopupActivities.any(className::endsWith)

    fun isRewardOrFullscreenActivity(activity: Activity): Boolean =
        isRewardOrFullscreenClassName(activity::class.java.name)

    internal fun isRewardOrFullscreenClassName(className: String): Boolean =
        rewardOrFullscreenActivities.any(className::endsWith) ||
            className == MockRewardVideoActivity::class.java.name
}
