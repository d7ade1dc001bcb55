/*
 * Runs a gated unlock flow before opening a screen built by the intent factory. Inside the
 * fragment's lifecycle coroutine it checks, in order, the feature's ad-lock flag, the ad-unlock
 * state together with the Xposed check, and isBuyU(); each early return opens nothing. When
 * isBuyU() is false, UnlockAdDialog offers a mock reward video or a subscription. Otherwise
 * LockVideoDialog uses the fragment's reward or interstitial ad helper. On every route the target
 * activity starts only after a successful callback.
 */
package app.privacy.ui

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config3.getFuncAdLockStatus
import app.ads.AdConstants
import app.ads.AdSdkGate
import app.ads.SimpleInterAdHelper
import app.config.AppConfig
import app.datastore.AdUnlockState
import app.datastore.Logger2
import app.datastore.XposedDetector
import app.datastore.toast
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.isOpenMock
import com.ju.wuba.video.browser.u.startForResult
import com.ju.wuba.video.browser.ui.dialog.LockVideoDialog
import com.ju.wuba.video.browser.ui.dialog.UnlockAdDialog
import kotlinx.coroutines.launch

/**
 * lockKey selects the feature whose ad-lock flag is read, and lockTag is passed to LockVideoDialog
 * as its entrance. intent is called only when an unlock succeeds, so a fresh Intent is built each
 * time.
 */
internal class MainUnlockAction(
    private val fragment: MainFragment,
    private val lockKey: String,
    private val lockTag: String,
    private val intent: () -> Intent
) : Function0<Unit> {
    override fun invoke() {
        // The checks run in the fragment's lifecycleScope, so the flow is cancelled if the
        // fragment's lifecycle is destroyed before a dialog is shown.
        fragment.lifecycleScope.launch {
            val openAdLock = lockKey.getFuncAdLockStatus()
            if (!openAdLock) {
                Logger2.info("LOG_FUNC_LOCK", "广告解锁关，不展示解锁弹窗")
                return@launch
            }
            // Skips the dialog when ads are already unlocked, unless XposedDetector.isSpy()
            // reports true, in which case the flow continues to the dialogs.
            if (AdUnlockState.isAdUnLock() && !XposedDetector.isSpy()) {
                Logger2.info("SpyCheck", "广告屏蔽开，非审核用户，不展示解锁弹窗")
                return@launch
            }
            if (!isBuyU()) {
                if (!AdSdkGate.shouldShowMockAds()) return@launch
                // Continues only if mock ads are on and the reward list is non-empty, or
                // refreshUser is set. With refreshUser alone the list may be empty, so
                // randomOrNull() below can pass null to the mock activity.
                if (!((isOpenMock() && AppConfig.galroNexRewardList.isNotEmpty()) || AppConfig.refreshUser)) return@launch
                UnlockAdDialog.newInstance().apply {
                    // Opens a mock reward video; only RESULT_OK starts the target screen, and any
                    // other result ends without opening it.
                    lockAd = {
                        val bean = AppConfig.galroNexRewardList.randomOrNull()
                        fragment.startForResult(
                            intent = MockRewardVideoActivity.newIntent(requireContext(), bean),
                            callback = { result ->
                                if (result.resultCode == Activity.RESULT_OK) {
                                    fragment.startActivity(intent())
                                }
                            }
                        )
                    }
                    // The subscription starts only while the fragment is attached; success opens
                    // the target screen, and there is no failure handler.
                    lockVip = {
                        if (fragment.isAdded) fragment.startUserClickSubscription(
                            "解锁弹窗",
                            success = { fragment.startActivity(intent()) },
                            fail = null
                        )
                    }
                }.show(fragment.childFragmentManager, "UnlockAdDialog")
                // Ends here so the isBuyU() false case never reaches LockVideoDialog.
                return@launch
            }
            // Reached only when isBuyU() is true.
            LockVideoDialog.newInstance(entrance = lockTag).apply {
                // Loading is shown while the ad loads and dismissed in the callback before the
                // result is checked, so it clears on both outcomes.
                lockAd = {
                    fragment.showLoading()
                    fragment.adHelper.loadRewardOrInterAdCallback {
                        fragment.dismissLoading()
                        // Anything other than true, including null if the callback passes it,
                        // shows the not-ready toast instead of opening the screen.
                        if (it == true) {
                            fragment.startActivity(intent())
                        } else {
                            R.string.inter_not_ready.toast()
                        }
                    }
                }
                // Closing the dialog loads an interstitial through SimpleInterAdHelper with the
                // LOCK_VIDEO_DISMISS_INTERACT constant, whether or not the unlock succeeded.
                onDismiss = {
                    SimpleInterAdHelper(
                        requireActivity() as AppCompatActivity, AdConstants.LOCK_VIDEO_DISMISS_INTERACT
                    ).loadInterAdCallback()
                }
            }.show(fragment.childFragmentManager, "lock_video")
        }
    }
}
