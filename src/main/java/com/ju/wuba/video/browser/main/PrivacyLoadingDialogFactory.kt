/*
 * Singleton that returns PrivacyLoadingDialog.newInstance() on each call, for use where a dialog
 * producer is expected.
 */
package com.ju.wuba.video.browser.main

import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog

object PrivacyLoadingDialogFactory : () -> PrivacyLoadingDialog {

    override fun invoke(): PrivacyLoadingDialog = PrivacyLoadingDialog.newInstance()
}
