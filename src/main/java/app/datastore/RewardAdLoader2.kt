/*
 * Loads and shows one full-screen ad for the slot index, choosing the rewarded or interstitial
 * path from the slot's configured type, and reports the outcome through onFinish or onFailed.
 * startLoad cancels any earlier job, starts the matching loader and passes this instance to the
 * display and result callback objects. The running job is kept in loadJob, which isLoading
 * inspects and which the lifecycle observer registered in init cancels. isShowing is shared state
 * that those callbacks may set through its internal setter.
 */
package app.datastore

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import ads.pangle.AdSlots
import ads.pangle.AdType
import ads.pangle.InterstitialAdLoader
import ads.pangle.RewardBridge
import ads.pangle.SuccessPolicy
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.ClearLifecycleObserver
import kotlinx.coroutines.Job
import tips.TipQueue as AdTipQueue

class RewardAdLoader2(
    val activity: ComponentActivity,
    val index: Int,
    val timeout: Long = 5000L,
    val isShow: Boolean = false,
    val onFinish: (RewardItem) -> Unit,
    val onFailed: (Boolean) -> Unit,
    val onAdShow: (() -> Unit)? = null
) {
    /**
     * Reset to false by every startLoad call and by the lifecycle observer.
     */
    var isShowing = false
        internal set
    internal var loadJob: Job? = null

    // 广告参数
    data class RewardItem(
        val ecpm: Int = 0,
        val adId: String? = null,
        val platformId: String? = null,
        val transId: String? = null
    )

    init {
        // 注册生命周期观察者，销毁时取消加载
        activity.lifecycle.addObserver(
            ClearLifecycleObserver {
                loadJob?.cancel()
                loadJob = null
                isShowing = false
            }
        )
    }

    /**
     * 开始加载广告
     * @return 广告类型是否受支持
     */
    fun startLoad(): Boolean {
        // Cancelling first keeps this loader from running two load jobs at once.
        loadJob?.cancel()
        loadJob = null
        isShowing = false
        return when (AdSlots.getType(index)) {
            AdType.REWARDED -> {
                loadJob = RewardBridge.loadAndShow(
                    activity = activity,
                    adIndex = index,
                    timeoutMillis = timeout,
                    successPolicy = SuccessPolicy.CLOSE_IS_SUCCESS,
                    onShown = AdDisplayCallback(this),
                    onComplete = AdLoadResultHandler(this)
                )
                true
            }

            AdType.INTERSTITIAL -> {
                // The interstitial loader needs an AppCompatActivity. For any other activity,
                // onFailed(false) fires at once, yet startLoad still returns true because the ad
                // type itself is supported.
                val importantActivity = activity as? AppCompatActivity
                if (importantActivity != null) {
                    loadJob = InterstitialAdLoader.loadAndShow(
                        activity = importantActivity,
                        adIndex = index,
                        timeoutMillis = timeout,
                        onShown = AdDisplayCallback(this),
                        onResult = AdSetupResultHandler(this)
                    )
                } else {
                    onFailed(false)
                }
                true
            }

            else -> {
                // Unsupported slot types fail at once with closeSuccess false, and startLoad
                // returns false.
                onFailed(false)
                false
            }
        }
    }

    /**
     * 判断是否正在加载广告
     */
    fun isLoading(): Boolean {
        // False when no job exists, for example before startLoad or after the lifecycle clear.
        // Also false once the job has completed or been cancelled.
        return loadJob?.isActive == true
    }

    /**
     * 全屏广告展示前推送提示
     */
    internal fun preShowFullScreenAd(show: Boolean) {
        if (show) {
            // The tip is keyed by the slot index and lasts 8000 ms.
            AdTipQueue.push(index, AdTipQueue.Tip(activity.getString(R.string.reward_ad_tip), 8000L))
        }
    }

    /**
     * 结束加载，回调成功或失败
     */
    fun finishSetup(success: Boolean, closeSuccess: Boolean = false) {
        // Success always reports a default RewardItem with ecpm 0 and null ids. Failure passes
        // closeSuccess on to onFailed.
        if (success) {
            onFinish(RewardItem())
        } else {
            onFailed(closeSuccess)
        }
    }
}
