/*
 * Handles clicks for the conversion tips confirm dialog: kind 0 only closes it, and any other kind
 * first invokes onConfirm, when present, then dismisses it while allowing state loss.
 */
package app.dialog.listener

import android.view.View
import com.ju.wuba.video.browser.baselib.dialog.VideoConversionTipsConfirmDialog

class ConversionTipsConfirmClickListener(private val dialog: VideoConversionTipsConfirmDialog, private val kind: Int) : View.OnClickListener {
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
