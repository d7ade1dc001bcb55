/*
 * Wraps a loading dialog whose layout comes from a view binding inflated from the activity. The
 * AlertDialog is built on first use, and building it triggers the binding's inflation through
 * binding.root. The show and dismiss methods check isShowing first, so repeated calls do nothing.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.annotation.FloatRange
import com.ju.wuba.video.browser.databinding.DialogPlayerLoadingBinding

class PlayerLoadingDialog(
    val activity: ComponentActivity,
    @FloatRange(from = 0.0, to = 1.0) val dimAmount: Float = 0f,
    applyDimAmount: Boolean = true,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
) {

    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
            .apply {
                // 设置背景透明度
                if (applyDimAmount) {
                    // The dim is applied only when applyDimAmount is true; otherwise the window
                    // keeps its default dim.
                    window?.setDimAmount(dimAmount)
                }
                // 设置无背景（透明背景）
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setCancelable(cancelable)
                // Touches outside never cancel, while back can cancel only when cancelable is
                // true; any cancel reaches onCancel through DialogOnCancelListener.
                setCanceledOnTouchOutside(false)
                setOnCancelListener(DialogOnCancelListener(onCancel))
            }
    }

    private val binding: DialogPlayerLoadingBinding by lazy {
        DialogPlayerLoadingBinding.inflate(LayoutInflater.from(activity))
    }


    fun getDialog(): Dialog {
        return dialog
    }

    fun dismiss() {
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
    }

    fun isShowing(): Boolean {
        return getDialog().isShowing
    }

    fun show() {
        if (!getDialog().isShowing) {
            getDialog().show()
        }
    }
}
