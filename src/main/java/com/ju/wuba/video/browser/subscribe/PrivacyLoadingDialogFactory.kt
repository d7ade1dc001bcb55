/*
 * Singleton factory that creates a new PrivacyLoadingDialog through newInstance on every
 * invocation.
 */
package com.ju.wuba.video.browser.subscribe

import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog

internal object PrivacyLoadingDialogFactory : () -> PrivacyLoadingDialog {

    override fun invoke(): PrivacyLoadingDialog {
        return PrivacyLoadingDialog.newInstance()
    }
}
