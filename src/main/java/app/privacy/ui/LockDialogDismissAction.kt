/*
 * When the lock-video result dialog closes, loads an interstitial ad under the dismissal placement
 * key and logs the event.
 */
package app.privacy.ui

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdConstants.LOCK_VIDEO_DISMISS_PROCESS_INTERACT
import app.ads.SimpleInterAdHelper
import app.datastore.Logger2
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog

/** 视频加密结果弹窗关闭时的行为封装 */
class LockDialogDismissAction(private val dialog: LockVideoResultDialog) : () -> Unit {
    /** 弹窗关闭后加载插屏广告并记录日志 */
    override fun invoke() {
        // requireActivity throws if the dialog is no longer attached, and the cast fails unless
        // the host is an AppCompatActivity.
        val activity = dialog.requireActivity() as AppCompatActivity
        SimpleInterAdHelper(activity, LOCK_VIDEO_DISMISS_PROCESS_INTERACT).loadInterAdCallback()
        Logger2.debug("LOG_HOT_VIDEO", "Lock result dismiss")
    }
}
