/*
 * A singleton function object that returns PrivacyLoadingDialog.newInstance() whenever it is
 * invoked.
 */
package com.ju.wuba.video.browser.main

import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog

object PrivacyLoadingDialogProvider : () -> PrivacyLoadingDialog {

    override fun invoke(): PrivacyLoadingDialog {
        return PrivacyLoadingDialog.newInstance()
    }
}
