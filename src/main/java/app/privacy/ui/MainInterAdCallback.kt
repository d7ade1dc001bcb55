/*
 * Handles the end of the main interstitial: on success it notifies the activity's
 * onMainInterAdFinish hook with MAIN_INTERACT, and on failure it reports false to onResult. On
 * both paths the activity's mainInterAdShown flag is reset afterwards.
 */
package app.privacy.ui

import app.ads.AdConstants
import app.datastore.Logger2
import com.ju.wuba.video.browser.main.MainActivity
import ads.pangle.InterstitialOutcome

class MainInterAdCallback(
    private val activity: MainActivity,
    private val onResult: ((Boolean)->Unit)?
) : (InterstitialOutcome) -> Unit {
    override fun invoke(outcome: InterstitialOutcome) {
        Logger2.debug("MainActivity_tag", "主页插屏结束 success=${outcome.success} loadFail=${outcome.isLoadFail}")
        if (outcome.success) {
            activity.onMainInterAdFinish?.invoke(AdConstants.MAIN_INTERACT)
        } else {
            Logger2.debug("MainActivity_tag", "主页插屏展示是否成功:false")
            onResult?.invoke(false)
        }
        activity.mainInterAdShown.set(false)
    }
}
