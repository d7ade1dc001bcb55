/*
 * Shows a loading dialog as soon as init runs, then dismisses it and finishes the activity after a
 * 6300 ms timeout, logging a native ad timeout. The timeout job is stored so a repeated init can
 * replace it and onDestroy can cancel it. The first coroutine cancels itself the first time the
 * activity resumes.
 */
package com.ju.wuba.video.browser.ui.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.datastore.Logger2
import com.ju.wuba.video.browser.databinding.ActivityNativeProxyBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NativeProxyActivity : BaseBindActivity<ActivityNativeProxyBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, NativeProxyActivity::class.java)
            return intent
        }
    }

    private val loadingDialog by lazy { PrivacyLoadingDialog.newInstance() }

    private fun dismissLoading() {
        // This only acts when the dialog is actually showing; otherwise it does nothing.
        if (loadingDialog.dialog?.isShowing == true) loadingDialog.dismissAllowingStateLoss()
    }

    private fun showLoading() {
        // Skips showNow when the fragment is already added or showing, so the same dialog instance
        // is never added twice.
        if (!loadingDialog.isAdded && loadingDialog.dialog?.isShowing != true) loadingDialog.showNow(
            supportFragmentManager,
            "loadingDialog"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a timeout that is still pending, so its dismiss and finish do not run.
        loadTimeoutJob?.cancel()
    }

    private var loadTimeoutJob: Job? = null

    override fun ActivityNativeProxyBinding.init() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Cancelling the enclosing launch also ends repeatOnLifecycle, so this block runs
                // once at most.
                this@launch.cancel()
            }
        }

        showLoading()
        // Any earlier timeout is cancelled before a new one is started, so only one countdown is
        // ever active.
        loadTimeoutJob?.cancel()
        loadTimeoutJob = lifecycleScope.launch {
            // After 6300 ms, if the job was not cancelled first, the loading dialog is dismissed
            // and the activity closes.
            delay(6300)
            Logger2.debug("LOG_AD","load native ad time out")
            dismissLoading()
            finish()
        }
    }
}
