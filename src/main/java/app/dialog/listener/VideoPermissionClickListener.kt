/*
 * Handles clicks for VideoPermissionDialog: kind 0 only dismisses it, and any other kind calls
 * onConfirm, if set, then dismisses it while allowing state loss.
 */
package app.dialog.listener

import android.view.View
import com.ju.wuba.video.browser.baselib.dialog.VideoPermissionDialog

class VideoPermissionClickListener(private val dialog: VideoPermissionDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> //cancel
            {
                dialog.dismissAllowingStateLoss()
            }
            else -> //confirm
            {
                dialog.onConfirm?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
