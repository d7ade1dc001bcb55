/*
 * Wraps a spinner-style ProgressDialog so callers can show and dismiss a loading indicator without
 * showing it twice or dismissing it while hidden. Cancelability defaults to false and can be
 * changed later through setCancelable.
 */
package app.feedback.session

import android.app.Activity
import android.app.ProgressDialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ju.wuba.video.browser.R

class LoadingDialog2(val context: Activity, cancelAble: Boolean = false) {
    private val dialog = ProgressDialog(context, R.style.MyLoadingDialog)
    init {
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setCancelable(cancelAble)
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setCancelable(flag: Boolean) {
        dialog.setCancelable(flag)
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
            // The layout is inflated after show() and replaces the default dialog content each
            // time the hidden dialog is shown; a missing cv_content view just skips the
            // background.
            val view = context.layoutInflater
                .inflate(R.layout.layout_loading_dialog, null, false)
            val cardView = view.findViewById<View>(R.id.cv_content)
            cardView?.setBackgroundResource(com.baselib.R.drawable.bg_ffffff_10lr_dialog)
            // Fresh LayoutParams with CENTER gravity keep the inflated content in the middle of
            // the dialog window.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.gravity = Gravity.CENTER
            dialog.setContentView(view, layoutParams)
        }
    }

    fun showing() = dialog.isShowing
}
