/*
 * Loads and shows one ad slot, picked by index, as either a rewarded or an interstitial ad, and
 * reports the outcome through callbacks. startLoad cancels any earlier job, asks AdSlots for the
 * slot type and hands off to RewardBridge or InterstitialAdLoader. Their shown callback sets
 * showing, may queue a tip and calls onAdShow. Their completion goes through finishSetup to
 * onFinish or onFailed. loadJob and showing are reset on each start and by the lifecycle observer.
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
import tips.TipQueue

/**
 * 激励
 * 插屏
 */
class RewardAdLoader(
    val activity: ComponentActivity,
    val index: Int,
    val timeout: Long = 5000,
    val isShow: Boolean = false,
    val onFinish: (RewardItem) -> Unit,
    val onFailed: (Boolean) -> Unit,
    val onAdShow: (() -> Unit)? = null
) {

    /**
     * Job returned by the active ad loader; it is cancelled and replaced on each startLoad.
     */
    internal var loadJob: Job? = null
    /**
     * True from the ad's shown callback until finishSetup runs.
     */
    internal var showing = false

    data class RewardItem(
        val ecpm: Int = 0,                          //ecpm分
        val adId: String? = null,                   //广告位id
        val platformId: String? = null,             //平台id
        val transId: String? = null,                //流程id
    )

    /**
     * Registers a cleanup on the activity lifecycle that cancels any pending job and clears
     * showing when the observer fires.
     */
    init {
        activity.lifecycle.addObserver(ClearLifecycleObserver {
            loadJob?.cancel()
            loadJob = null
            showing = false
        })
    }

    fun isLoading(): Boolean {
        return loadJob?.isActive == true
    }

    fun isShowing(): Boolean {
        return showing
    }

    /**
     * cancelled is only passed on failure; on success the RewardItem always carries defaults (ecpm
     * 0, null ids), because only outcome.success reaches here.
     */
    fun finishSetup(success: Boolean, cancelled: Boolean = false) {
        showing = false
        if (success) {
            onFinish.invoke(RewardItem())
        } else {
            onFailed.invoke(cancelled)
        }
    }

    // Queues a notice for this slot before a full-screen ad is shown.
    internal fun preShowFullScreenAd(show: Boolean) {
        if (show) {
            TipQueue.push(index, TipQueue.Tip(activity.getString(R.string.reward_ad_tip), 8000L))
        }
    }

    fun startLoad(): Boolean {
        // Cancels any earlier request first, so a repeated call replaces it instead of stacking
        // loads.
        loadJob?.cancel()
        loadJob = null
        showing = false

        when (AdSlots.getType(index)) {
            AdType.REWARDED -> {
                loadJob = RewardBridge.loadAndShow(
                    activity = activity,
                    adIndex = index,
                    timeoutMillis = timeout,
                    successPolicy = SuccessPolicy.REQUIRE_REWARD,
                    onShown = {
                        showing = true
                        preShowFullScreenAd(isShow)
                        onAdShow?.invoke()
                    },
                    onComplete = { outcome -> finishSetup(outcome.success) },
                )
            }

            AdType.INTERSTITIAL -> {
                // The interstitial loader needs an AppCompatActivity; any other activity fails at
                // once with cancelled=false, yet startLoad still returns true.
                val activity = activity as? AppCompatActivity
                if (activity == null) {
                    onFailed.invoke(false)
                } else {
                    loadJob = InterstitialAdLoader.loadAndShow(
                        activity = activity,
                        adIndex = index,
                        timeoutMillis = timeout,
                        onResult = { outcome -> finishSetup(outcome.success) },
                        onShown = {
                            showing = true
                            preShowFullScreenAd(isShow)
                            onAdShow?.invoke()
                        }
                    )
                }
            }

            else -> {
                // An unsupported slot type fails synchronously, and this is the only path that
                // returns false.
                onFailed.invoke(false)
                return false
            }
        }
        // True means a request was dispatched, not that an ad was shown.
        return true
    }

}
