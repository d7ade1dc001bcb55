package com.ju.wuba.video.browser.main

import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog

internal object PrivacyLoadingDialogProvider : Function0<PrivacyLoadingDialog> {

    /**
     * Each call creates a new dialog instance.
     */
    override fun invoke(): PrivacyLoadingDialog = PrivacyLoadingDialog.newInstance()
}
