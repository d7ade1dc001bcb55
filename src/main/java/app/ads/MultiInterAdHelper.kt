/*
 * Plays a list of interstitial ads strictly one after another and reports once, through
 * finalCallback, whether any of them succeeded. Creating the helper starts the chain at once; each
 * result bumps currentStep and calls loadNextAd again, so the next ad loads only after the
 * previous one ends. When the first ad is shown, a 3-second timer closes every open reward and
 * interstitial ad screen.
 */
package app.ads

import ads.pangle.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import app.media.ToastHelper
import app.initializer.AdActivityManager
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MultiInterAdHelper(
    private val activity: AppCompatActivity,
    private val adIndices: List<Int>,
    private val finalCallback: (Boolean) -> Unit   // 全部广告结束后回调成功状态
) {
    private var currentStep = 0
    /**
     * Set true by the first successful step and never reset, so one success among several ads
     * still yields true.
     */
    private var allSuccess = false
    /**
     * Guards a step against a second onResult, which would otherwise advance currentStep twice and
     * skip an ad.
     */
    private var stepDone = false

    init {
        loadNextAd()
    }

    private fun startAutoCloseCountdown(adIndex: Int) {
        ToastHelper.showAdCountDownToast(PrivacyPlayerApplication.context!!, R.string.cn_watching_ad)

        // 3 秒后关闭所有激励和插屏广告
        activity.lifecycleScope.launch {
            // Launched in lifecycleScope, so the close is cancelled if the activity's lifecycle is
            // destroyed first.
            delay(3000L)
            Logger2.debug("LOG_MULTI_AD", "\u9a9e\u57ae\u61a1 ID=$adIndex \u9477\ue044\u59e9\u934f\u62bd\u68f4")
            AdActivityManager.closeAllReward()
            AdActivityManager.closeAllInter()
        }
    }

    private fun loadNextAd() {
        // With an empty list this fires finalCallback(false) from init, before the constructor
        // returns.
        if (currentStep >= adIndices.size) {
            // 所有广告结束
            finalCallback(allSuccess)
            return
        }

        val adIndex = adIndices[currentStep]
        Logger2.debug(
            "LOG_MULTI_AD",
            "\u704f\u6fca\u762f\u9354\u72ba\u6d47\u7ed7?{currentAdStep + 1}\u6d93\ue044\u7b8d\u935b?ID=$adIndex"
        )

        // Cleared before each load so the new step's first result is accepted.
        stepDone = false

        InterstitialAdLoader.loadAndShow(
            activity = activity,
            adIndex = adIndex,
            6300L,
            onShown = {
                // 仅第一个广告启动自动关闭倒计时
                if (currentStep == 0) {
                    startAutoCloseCountdown(adIndex)
                }
            },
            onResult = { outcome ->
                if (stepDone) return@loadAndShow
                stepDone = true

                if (outcome.success) {
                    allSuccess = true
                }

                // 下一个广告
                currentStep++
                loadNextAd()
            }
        )
    }
}
