/*
 * Decides what happens when a locked folder is tapped on the main screen. VIP users open the video
 * list at once. If the folder ad-lock switch is off, the subscription page is shown instead.
 * Otherwise LockSettings counters for lockIndex choose one of three outcomes: open the list, show
 * the unlock-result dialog, or show a LockVideoDialog whose button runs a mock, interstitial or
 * reward ad and credits the unlock. Paths that do not return early end by attaching a
 * LockAnimEndListener to the fragment's Lottie transition.
 */
package app.privacy.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import app.ad.AdFallbackManager
import app.ads.AdConstants
import app.ads.AdSdkGate
import app.ads.SimpleInterAdHelper
import app.config.AppConfig
import app.config.isVip
import app.datastore.RewardAdLoader
import app.datastore.EventBus
import app.datastore.Logger2
import app.datastore.UiState
import app.datastore.toast
import app.config3.getFuncAdLockStatus
import app.settings.LockSettings
import app.settings.MainHotBean
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.hv.VideoListActivity
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.u.isOpenMock
import com.ju.wuba.video.browser.u.startForResult
import com.ju.wuba.video.browser.ui.dialog.LockVideoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Carries the folder identity and its lock slot, and is run as a suspend lambda over a
 * CoroutineScope.
 */
class LockDialogCoroutine(
    private val fragment: MainFragment,
    private val folderId: Long,
    private val folderName: String,
    private val lockIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never read; all work goes through the fragment and the dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // VIP goes straight to the list, then still falls through to the listener setup at the
        // end.
        if (fragment.requireContext().isVip()) {
            fragment.startActivity(
                VideoListActivity.newIntent(
                    fragment.requireContext(), folderId, folderName
                )
            )
        } else if ("文件夹".getFuncAdLockStatus()) {
            // The list opens directly when LockSettings reports this slot as unlockable.
            if (LockSettings.canUnlock(lockIndex)) {  //解锁当前项
                fragment.startActivity(
                    VideoListActivity.newIntent(
                        fragment.requireContext(),
                        folderId, folderName
                    )
                )
            } else {   //根据锁的数量判断是否显示新解锁的视频，或者进入新一轮解锁
                // With zero locks configured no dialog is shown, so the animation listener is not
                // attached either.
                if (LockSettings.lockCount() == 0) {  //锁数量为0，直接跳转视频列表页面
                    fragment.startActivity(
                        VideoListActivity.newIntent(
                            fragment.requireContext(), folderId, folderName
                        )
                    )
                    // This return skips the animation listener setup at the end of invoke.
                    return
                }
                // A count of 1 or more means an ad was already credited to this slot, so the
                // result dialog is shown instead of a new unlock prompt.
                if (LockSettings.getLockCount(lockIndex) >= 1) {
                    fragment.showLockVideoResultDialog(
                        folderId, folderName, lockIndex
                    )
                } else {
                    // Reached only when this slot's count is below 1, so every ad path treats its
                    // first success as the first unlock.
                    val lockVideoDialog =
                        LockVideoDialog.newInstance(true, "热门视频文件夹", folderName)
                    // Ad paths are tried in order: mock reward activity, then interstitial if
                    // isInsertRelease, else the reward ad loader.
                    lockVideoDialog.lockAd = {
                        fragment.showLoading()
                        AdFallbackManager.notifyAdShown()
                        val useMockAds = AdSdkGate.shouldShowMockAds()
                        if (useMockAds && ((isOpenMock() && AppConfig.galroNexRewardList.isNotEmpty()) || AppConfig.refreshUser)) {
                            // randomOrNull is needed because the refreshUser path can be reached
                            // with an empty mock list, and then galroNex is null.
                            val galroNex = AppConfig.galroNexRewardList.randomOrNull()
                            // No ad is loaded on the mock path, so loading is dismissed before the
                            // activity opens.
                            fragment.dismissLoading()
                            val options = ActivityOptionsCompat.makeCustomAnimation(
                                lockVideoDialog.requireContext(),
                                R.anim.act_right_in, R.anim.act_left_out
                            )
                            // The activity's result goes to LockAdResultCallback, which gets the
                            // same slot, dialog and folder data plus a final argument of 1.
                            fragment.startForResult(
                                MockRewardVideoActivity.newIntent(
                                    lockVideoDialog.requireContext(),
                                    galroNex
                                ), options
                                , LockAdResultCallback(
                                    lockIndex,
                                    lockVideoDialog,
                                    fragment,
                                    folderId,
                                    folderName,
                                    1
                                )
                            )
                        } else if (AppConfig.adControl.isInsertRelease) {
                            // Only success == true counts, so false or null goes to the failure
                            // branch.
                            fragment.interactHelper.loadInterAdCallback { success ->
                                if (success == true) {
                                    fragment.dismissLoading()
                                    // The count is raised before it is checked, so a slot at 0
                                    // reads 1 below.
                                    LockSettings.incrementLock(lockIndex)
                                    // Only the first credited unlock reacts; on later successes
                                    // the count passes 1 and nothing more happens here.
                                    if (LockSettings.getLockCount(lockIndex) <= 1) {   //第一次解锁，用反差类型提示广告解锁
                                        Logger2.debug("LOG_AD", "first interact ad success")
                                        // Example: count 1 and lockCount() 1 posts the
                                        // all-unlocked event, while lockCount() 3 shows the
                                        // reverse-ad prompt instead.
                                        if (LockSettings.getLockCount(lockIndex) >= LockSettings.lockCount()) {
                                            lockVideoDialog.lifecycleScope.launch {
                                                EventBus.post(
                                                    UiState.Lock(
                                                        MainHotBean(
                                                            true,
                                                            folderId,
                                                            folderName
                                                        )
                                                    )
                                                ) //全部解锁
                                            }
                                        } else {
                                            // More locks remain for this slot, so the user is
                                            // prompted with the reverse-type ad unlock.
                                            fragment.showReverseAdUnlock()
                                        }
                                    }
                                } else {  //广告加载失败
                                    // On failure the count is not changed and the user can tap
                                    // again.
                                    Logger2.debug("LOG_AD", "interAd failed")
                                    fragment.dismissLoading()
                                    R.string.load_ad_failed.toast()
                                }
                            }
                        } else {
                            // onAdShow records the start time, and onFinish credits the unlock
                            // only if at least 5000 ms have passed since then. Example: shown at
                            // 10000, finished at 13000 gives 3000, so there is no credit.
                            val adLoader = RewardAdLoader(
                                lockVideoDialog.requireActivity(),
                                AdConstants.UNLOCK_FUN_HOT_VIDEO, 6300,
                                onFinish = {
                                    fragment.vipJob?.cancel()
                                    fragment.safeDismissLoading()
                                    if (System.currentTimeMillis() - fragment.unlockStartTime >= 5000) {
                                        // Same first-unlock logic as the interstitial path, with
                                        // the same count checks.
                                        LockSettings.incrementLock(lockIndex)
                                        if (LockSettings.getLockCount(lockIndex) <= 1) {   //第一次解锁，用反差类型提示广告解锁
                                            Logger2.debug("LOG_HOT_VIDEO", "first reward ad success")
                                            if (LockSettings.getLockCount(lockIndex) >= LockSettings.lockCount()) {
                                                lockVideoDialog.lifecycleScope.launch {
                                                    EventBus.post(
                                                        UiState.Lock(
                                                            MainHotBean(
                                                                true,
                                                                folderId,
                                                                folderName
                                                            )
                                                        )
                                                    ) //全部解锁
                                                }
                                            } else {
                                                fragment.showReverseAdUnlock()
                                            }
                                        }
                                    }
                                },
                                onFailed = {
                                    fragment.dismissLoading()
                                    R.string.load_ad_failed.toast()
                                },
                                onAdShow = {
                                    fragment.dismissLoading()
                                    fragment.unlockStartTime = System.currentTimeMillis()
                                    fragment.vipJob = lockVideoDialog.lifecycleScope.launch {
                                        // The job only waits; it is kept in fragment.vipJob so
                                        // onFinish can cancel it.
                                        delay(5000)
                                    }
                                }
                            )
                            // None of the callbacks above can fire until loading starts here.
                            adLoader.startLoad()
                        }
                    }
                    // On dismiss a separate SimpleInterAdHelper loads an interstitial for the
                    // dismiss placement. The cast requires the host activity to be an
                    // AppCompatActivity.
                    lockVideoDialog.onDismiss = {
                        SimpleInterAdHelper(
                            lockVideoDialog.requireActivity() as AppCompatActivity,
                            AdConstants.LOCK_VIDEO_DISMISS_INTERACT
                        ).loadInterAdCallback()
                    }
                    // All callbacks are set before show, so the dialog can use them as soon as it
                    // appears.
                    lockVideoDialog.show(fragment.childFragmentManager, "lock_video")
                }
            }
        } else {  //文件夹广告解锁关 直接跳转订阅页面

            Logger2.info("LOG_FUNC_LOCK", "文件夹广告解锁关，直接弹订阅页")
            // The subscription flow is skipped if the fragment is no longer attached, since the
            // success handler calls requireContext.
            if (fragment.isAdded) {
                fragment.startUserClickSubscription("文件夹",
                    success = {
                        fragment.startActivity(
                            VideoListActivity.newIntent(
                                fragment.requireContext(),
                                folderId, folderName
                            )
                        )
                    },
                    fail = null
                )
            }
            // This return keeps the subscription path from attaching the animation listener.
            return
        }

        // The listener is stored on the fragment so that it is the one registered below.
        fragment.animatorListener = LockAnimEndListener(
            fragment,
            folderId, folderName, lockIndex
        )
        // Clearing existing listeners first means repeated taps do not stack several listeners on
        // the same animation.
        fragment.binding?.lottieTransition?.removeAllAnimatorListeners()
        fragment.binding?.lottieTransition?.addAnimatorListener(fragment.animatorListener)
    }

}
