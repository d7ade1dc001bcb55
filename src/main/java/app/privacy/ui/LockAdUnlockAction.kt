/*
 * Returns a lambda that, when invoked, tries to unlock a locked hot video by showing an ad. It
 * shows a mock reward video when that is enabled, and otherwise an interstitial or a reward ad
 * depending on the ad control config. Interstitial and reward successes increment a per-lockType
 * counter in LockSettings. Once that counter reaches LockSettings.lockCount(), a Lock event with
 * the lock time and title is posted on EventBus; below that, the fragment shows its reverse ad
 * unlock prompt.
 */
package app.privacy.ui

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import app.ad.AdFallbackManager
import app.ads.AdConstants
import app.ads.AdSdkGate
import app.config.AppConfig
import app.datastore.EventBus
import app.datastore.Logger2
import app.datastore.UiState
import app.datastore.RewardAdLoader
import app.datastore.toast
import app.settings.LockSettings
import app.settings.MainHotBean
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import com.ju.wuba.video.browser.u.isOpenMock
import com.ju.wuba.video.browser.u.startForResult
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LockAdUnlockAction(
    lockType: Int,
    lockTime: Long,
    fragment: MainFragment,
    dialog: LockVideoResultDialog,
    videoTitle: String
) = {
    Logger2.debug("LOG_HOT_VIDEO", "Lock result lockAd")
    AdFallbackManager.notifyAdShown()
    fragment.showLoading()
    var mock = false
    if (AdSdkGate.shouldShowMockAds()) {
        // Mock is used only when the gate allows it, the reward list is non-empty and isOpenMock()
        // holds; otherwise mock stays false and a real ad is loaded below.
        if (AppConfig.getGalroNexRewardList().isNotEmpty() && isOpenMock()) {
            mock = true
            val mockBean = AppConfig.getGalroNexRewardList().randomOrNull()
            fragment.dismissLoading()
            val options = ActivityOptionsCompat.makeCustomAnimation(
                dialog.requireContext(),
                R.anim.cnn_xmn_xmn, R.anim.cnn_english_show
            )
            // The mock path's outcome is handled by LockAdResultCallback, not by the counter logic
            // in this lambda.
            fragment.startForResult(
                MockRewardVideoActivity.newIntent(
                    dialog.requireContext(),
                    mockBean
                ), options, LockAdResultCallback(lockType, dialog, fragment, lockTime, videoTitle, 0)
            )
        }
    }

    if (!mock) {
        if (AppConfig.getAdControl().isInsertRelease) {
            // succ is compared to true, so both false and null count as failure.
            fragment.interactHelper2.loadInterAdCallback { succ ->
                if (succ == true) {
                    fragment.dismissLoading()
                    LockSettings.incrementLock(lockType)
                    // With lockCount() = 3 and a fresh count, the first success gives 1 and does
                    // nothing, the second gives 2 and shows the reverse unlock prompt, and the
                    // third gives 3 and posts the unlock.
                    if (LockSettings.getLockCount(lockType) > 1) {
                        Logger2.debug("LOG_AD", "interact ad2 success")
                        if (LockSettings.getLockCount(lockType) >= LockSettings.lockCount()) {
                            dialog.lifecycleScope.launch {
                                // The post runs in the dialog's lifecycleScope, so it is cancelled
                                // if the dialog's lifecycle ends first.
                                EventBus.post(UiState.Lock(MainHotBean(true, lockTime, videoTitle)))
                            }
                        } else {
                            fragment.showReverseAdUnlock()
                        }
                    }
                } else {
                    Logger2.debug("LOG_AD", "interAd failed")
                    fragment.dismissLoading()
                    toast(R.string.toast_fetch_ad_failed)
                }
            }
        } else {
            // onAdShow opens the five-second window by stamping lockStartTime and storing a delay
            // job in unlockJob; onFinish cancels that job and measures elapsed time from the
            // stamp.
            RewardAdLoader(
                dialog.requireActivity(),
                AdConstants.UNLOCK_FUN_HOT_VIDEO,
                6300L,
                onFinish = {
                    fragment.unlockJob?.cancel()
                    fragment.safeDismissLoading()
                    // Only counts when the ad stayed open for at least five seconds
                    if (System.currentTimeMillis() - fragment.lockStartTime >= 5000L) {
                        // Same counter rule as the interstitial branch; a finish under five
                        // seconds leaves the count unchanged.
                        LockSettings.incrementLock(lockType)
                        if (LockSettings.getLockCount(lockType) > 1) {
                            Logger2.debug("LOG_HOT_VIDEO", "reward ad success")
                            if (LockSettings.getLockCount(lockType) >= LockSettings.lockCount()) {
                                dialog.lifecycleScope.launch {
                                    EventBus.post(
                                        UiState.Lock(
                                            MainHotBean(
                                                true,
                                                lockTime,
                                                videoTitle
                                            )
                                        )
                                    )
                                }
                            } else {
                                fragment.showReverseAdUnlock()
                            }
                        }
                    }
                },
                onFailed = {
                    fragment.dismissLoading()
                    toast(R.string.toast_fetch_ad_failed)
                },
                onAdShow = {
                    fragment.dismissLoading()
                    fragment.lockStartTime = System.currentTimeMillis()
                    fragment.unlockJob = dialog.lifecycleScope.launch {
                        // The job only waits, and onFinish cancels it.
                        delay(5000L)
                    }
                }
            ).startLoad()
        }
    }
}
