/*
 * Handles lock-video dialog clicks by type. Types 0 and 1 run the same unlock path: mark the
 * countdown finished, report an ad_unlock_click event with the entrance and an optional folder
 * name, cancel the countdown job, call lockAd and close the dialog. Any other type marks the
 * countdown unfinished and only closes.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.ui.dialog.LockVideoDialog

class LockVideoDialogClickListener(
    val dialog: LockVideoDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.countdownFinished = true
                val params = mutableMapOf<String, Any>("entrance" to dialog.mEntrance)
                // TextUtils.isEmpty is true for null, so folder_name is added only for a non-empty
                // name and the !! cannot meet null here.
                if (!TextUtils.isEmpty(dialog.folderName)) {
                    params["folder_name"] = dialog.folderName!!
                }
                ThinkingTracker.uploadEvent("ad_unlock_click", params)
                dialog.countdownJob?.cancel()
                dialog.lockAd?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                dialog.countdownFinished = true
                val params = mutableMapOf<String, Any>("entrance" to dialog.mEntrance)
                if (!TextUtils.isEmpty(dialog.folderName)) {
                    params["folder_name"] = dialog.folderName!!
                }
                ThinkingTracker.uploadEvent("ad_unlock_click", params)
                dialog.countdownJob?.cancel()
                dialog.lockAd?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // Unlike the unlock paths, this leaves countdownJob running and sends no event.
                dialog.countdownFinished = false
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
