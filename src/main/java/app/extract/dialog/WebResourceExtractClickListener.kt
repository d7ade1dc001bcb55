/*
 * Handles clicks on the web resource extract dialog's buttons: action 0 runs the cancel callback,
 * any other value runs the confirm callback, and both then dismiss the dialog after the callback
 * returns.
 */
package app.extract.dialog

import android.view.View
import com.ju.wuba.video.browser.extract.dialog.WebResourceExtractDialog

class WebResourceExtractClickListener(
    private val dialog: WebResourceExtractDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 取消按钮点击
                dialog.onCancel?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // 提取按钮点击
                dialog.onConfirm?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
