/*
 * Unlock prompt that counts down on its watch-video button, logs an ad_unlock_show event, and
 * calls lockAd when the countdown ends or an ad image is tapped, then dismisses. When isBuyU() is
 * false, the countdown is cancelled at once and the button shows the lock_vip text instead. On
 * dismiss, the countdown is cancelled, and onDismiss fires unless the countdown itself finished.
 */
package com.ju.wuba.video.browser.ui.dialog

import app.analytics.ThinkingTracker
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import dialog.DialogDimAmount
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogLockVideoBinding
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.datastore.appearance

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = true)
class LockVideoDialog : SimpleDialogFragment<DialogLockVideoBinding>() {

    /**
     * Called at the end of the countdown and from both ad image clicks, and each call is followed
     * by a dismiss.
     */
    var lockAd: (() -> Unit)? = null
    var onDismiss : (() -> Unit)? = null

    // 标记倒计时是否正常结束
    internal var countdownFinished = false

    // 解锁所需观看的激励视频次数
    private val initialCountdown = 1
    /**
     * Starts at 3 and is rewritten on each tick, so it holds the second last shown.
     */
    private var countdownSeconds = 3
    internal var countdownJob: Job? = null

    companion object {
        fun newInstance(isHotLock: Boolean = false,
                        entrance: String,
                        folderName: String?= null
        ): LockVideoDialog {
            val dialog = LockVideoDialog()
            val args = Bundle()
            args.putBoolean("is_hot_lock", isHotLock)
            args.putString("entrance", entrance)
            args.putString("folder_name", folderName)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Falls back to false when there are no arguments.
     */
    private val isHotLock by lazy { arguments?.getBoolean("is_hot_lock", false)?:false }
    internal val mEntrance by lazy { arguments?.getString("entrance")?:"" }
    internal val folderName by lazy { arguments?.getString("folder_name")?:"" }

    internal fun initView() {
        binding?.tvLockTitle?.text = "观看视频免费解锁".appearance("免费解锁", R.style.TextSpan_LockFree)
        binding?.tvLockDesc?.text = "观看${initialCountdown}次激励视频，解锁此会员功能".appearance(
            initialCountdown.toString(), R.style.TextSpan_LockDesc)
        // A hot lock hides the description that states how many videos must be watched.
        if (isHotLock) {
            binding?.tvLockDesc?.visibility = View.GONE
        } else {
            binding?.tvLockDesc?.visibility = View.VISIBLE
        }
    }

    override fun build(bundle: Bundle?) {
        onView {
            initView()
            // 倒计时刷新UI
            updateCountdownText(countdownSeconds)

            // 埋点展示
            val paramsMap = mapOf("entrance" to mEntrance).toMutableMap().apply {
                if (!TextUtils.isEmpty(folderName)) {
                    put("folder_name", folderName)
                }
            }
            ThinkingTracker.uploadEvent("ad_unlock_show", paramsMap)

            countdownJob = lifecycleScope.launch {
                var i = countdownSeconds
                // With countdownSeconds at 3, the button shows 3s, 2s and 1s for one second each,
                // and the loop exits when i reaches 0, so 0s is never shown.
                while (i > 0) {
                    countdownSeconds = i
                    updateCountdownText(i)
                    // 每秒分 10 段延迟
                    var elapsed = 0L
                    while (elapsed < 1000L) {
                        delay(100L)
                        elapsed += 100L
                    }
                    i--
                }
                // 正常结束
                countdownFinished = true
                // Cancelling only marks this job; the calls after it don't suspend, so lockAd and
                // the dismiss still run.
                countdownJob?.cancel()
                // 倒计时结束自动触发看视频动作
                lockAd?.invoke()
                dismissAllowingStateLoss()
            }

            // With the countdown cancelled, lockAd can only come from a tap for these users.
            if(!isBuyU()) {
                countdownJob?.cancel()
                binding?.tvLockAd?.text = getString(R.string.lock_vip)
            }
            binding?.apply {
                ivLookVideoBlur.setOnClickListener {
                    lockAd?.invoke()
                    dismissAllowingStateLoss()
                }

                ivLockAd.setOnClickListener {
                    lockAd?.invoke()
                    dismissAllowingStateLoss()
                }

                ivClose.setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Called once before the countdown starts and again on each tick.
     */
    internal fun updateCountdownText(sec: Int) {
        binding?.tvLockAd?.text = "观看视频(${sec}s)"
    }

    /**
     * Also runs after a tap on an ad image, so onDismiss fires then too; only the end of the
     * countdown suppresses it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing early cancels the countdown at its next delay, so lockAd isn't triggered later.
        countdownJob?.cancel()
        // 若不是倒计时正常结束而关闭，则回调 onDismiss
        if (!countdownFinished) {
            onDismiss?.invoke()
        }
    }
}
