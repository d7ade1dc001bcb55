/*
 * Runs a percentage animation while the page is sniffed. It tracks whether the dialog is still
 * showing or was cancelled, so the sniffing code knows what to do with its results. build starts
 * the animation in the view's lifecycle scope, and finishLoading runs the closing step in the
 * fragment's scope. onCancel and onDismiss set the flags that isActive and the sniff read.
 */
package com.ju.wuba.video.browser.extract.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.extract.dialog.animateLoading
import app.extract.dialog.finishLoadingAfterDelay
import com.ju.wuba.video.browser.databinding.DialogExtractLoadingBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount
import kotlinx.coroutines.launch

/**
 * 资源提取中：百分比从 0% 走到 100% 的同时页面在嗅探资源，走完后通知 [onCompleted]；
 * 返回键取消时通知 [onCanceled]。
 */
@DialogDimAmount(dimAmount = 0.7f, canceled = true, outSideCanceled = false)
class ExtractLoadingDialog : SimpleDialogFragment<DialogExtractLoadingBinding>() {

    companion object {
        /** Percentage steps of the animation and the wait between two of them (about 5 s in all). */
        private const val LOADING_STEPS = 100
        private const val STEP_DELAY = 50L

        fun newInstance() = ExtractLoadingDialog()
    }

    var onCanceled: (() -> Unit)? = null
    var onCompleted: (() -> Unit)? = null

    /** Set once the dialog is dismissed or cancelled, so the animation stops. */
    var dismissed = false

    /** Set when the user cancels the dialog, so the sniff's results are not shown. */
    var cancelled = false

    /**
     * JvmName is required: the var onCanceled already generates a JVM setter
     * setOnCanceled(Function0), and a function with the same name and parameter type would clash
     * with it.
     */
    @JvmName("setOnCanceledListener")
    fun setOnCanceled(listener: () -> Unit) {
        onCanceled = listener
    }

    /**
     * Renamed on the JVM for the same reason, to avoid the setter generated for onCompleted.
     */
    @JvmName("setOnCompletedListener")
    fun setOnCompleted(listener: () -> Unit) {
        onCompleted = listener
    }

    /** Whether the dialog is still showing. */
    fun isActive(): Boolean = isAdded && !dismissed

    override fun build(savedInstanceState: Bundle?) = onView {
        // The view's lifecycle scope stops the animation when the dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            animateLoading(LOADING_STEPS, this@ExtractLoadingDialog, STEP_DELAY)
        }
    }

    internal fun finishLoading() {
        // Uses the fragment's lifecycleScope rather than the view's, so the finishing step is tied
        // to the fragment instead of its view.
        lifecycleScope.launch {
            finishLoadingAfterDelay(this@ExtractLoadingDialog)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Both flags are set before onCanceled runs, so the listener and any later isActive call
        // already see the dialog as gone and cancelled.
        dismissed = true
        cancelled = true
        onCanceled?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only dismissed is set here, so a normal close after loading does not mark the results as
        // cancelled.
        dismissed = true
    }
}
