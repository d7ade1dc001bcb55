/*
 * Handles clicks for the conversion tips dialog: kind 0 only dismisses it, and any other kind runs
 * onConfirm, if set, before dismissing while allowing state loss.
 */
package app.dialog.listener

import android.view.View
import com.ju.wuba.video.browser.baselib.dialog.VideoConversionTipsDialog

class ConversionTipsClickListener(private val dialog: VideoConversionTipsDialog, private val kind: Int) : View.OnClickListener {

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
