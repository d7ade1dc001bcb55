/*
 * Counts successful ad results against one lock and picks the next step. Each RESULT_OK raises the
 * stored count for lockId. Once that count reaches LockSettings.lockCount(), a follow-up coroutine
 * starts. Below it, the fragment shows another reverse ad. Any other result code changes nothing.
 * If the dialog is not the subclass that matches type, the cast throws.
 */
package app.privacy.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import app.settings.LockSettings
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import com.ju.wuba.video.browser.ui.dialog.LockVideoDialog
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog
import kotlinx.coroutines.launch

/**
 * 解锁弹窗中广告页返回结果的回调。
 * type 为 0 时对应 [LockVideoResultDialog]，其它值对应 [LockVideoDialog]；
 * 广告成功次数达到 lockCount 后启动解锁后续处理，否则继续展示反向广告解锁。
 */
class LockAdResultCallback(
    private val lockId: Int,
    private val dialog: SimpleDialogFragment<*>,
    private val fragment: MainFragment,
    private val durationMs: Long,
    private val folderName: String,
    private val type: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val lockDialog = dialog as LockVideoResultDialog
                if (result.resultCode == Activity.RESULT_OK) {
                    LockSettings.incrementLock(lockId)
                    // With type 0, a count of 1 after incrementing goes no further: a move from 0
                    // to 1 runs neither branch, while a move from 1 to 2 reaches the threshold
                    // check.
                    if (LockSettings.getLockCount(lockId) > 1) {
                        Logger2.debug("LOG_AD", "interact ad2 success")
                        if (LockSettings.getLockCount(lockId) >= LockSettings.lockCount()) {
                            // Running in the dialog's lifecycleScope ties the coroutine to that
                            // dialog, so it is cancelled if the dialog is destroyed first.
                            lockDialog.lifecycleScope.launch(block = LockResultEventCoroutine(durationMs, folderName))
                        } else {
                            fragment.showReverseAdUnlock()
                        }
                    }
                }
            }
            else -> {
                val lockDialog = dialog as LockVideoDialog
                if (result.resultCode == Activity.RESULT_OK) {
                    LockSettings.incrementLock(lockId)
                    // Unlike the type 0 branch, a count of 1 is enough to reach the threshold
                    // check.
                    if (LockSettings.getLockCount(lockId) >= 1) {
                        Logger2.debug("LOG_AD", "interact ad2 success")
                        if (LockSettings.getLockCount(lockId) >= LockSettings.lockCount()) {
                            lockDialog.lifecycleScope.launch(block = PostUnlockEvent(durationMs, folderName))
                        } else {
                            fragment.showReverseAdUnlock()
                        }
                    }
                }
            }
        }
    }
}
