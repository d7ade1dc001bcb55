/*
 * Shows a loading dialog with no logic of its own that the user can't dismiss by back press or
 * outside touch.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogImportLoadingBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * Both cancel flags are off, so only code can close this dialog.
 */
@DialogDimAmount(dimAmount = 0.7f, canceled = false, outSideCanceled = false)
class PrivacyLoadingDialog : SimpleDialogFragment<DialogImportLoadingBinding>() {

    companion object {
        fun newInstance() = PrivacyLoadingDialog()
    }

    override fun build(savedInstanceState: Bundle?) = onView { }
}
