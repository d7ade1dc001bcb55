/*
 * Shows the new-user encryption dialog when MainActivity judges it needed, then logs a debug line.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.main.MainActivity

/** 展示新手加密弹窗的回调 */
class NewUserDialogAction(private val activity: MainActivity) : () -> Unit {
    /** 展示弹窗并记录日志 */
    override fun invoke() {
        activity.showNewUserDialogIfNeeded()
        Logger2.debug("MainActivity_tag", "新手加密弹窗")
    }
}
