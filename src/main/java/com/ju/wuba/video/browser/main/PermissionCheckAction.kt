/*
 * Starts the external-storage permission check from the dialog's context, handing DialogHolder
 * three callbacks.
 */
package com.ju.wuba.video.browser.main

import app.media.DialogHolder

import com.ju.wuba.video.browser.ui.dialog.PermissionDialog

class PermissionCheckAction(
    private val dialog: PermissionDialog,
    private val fragment: PrivacyPicFragment
) : Function0<Unit> {

    override fun invoke() {
        // requireContext throws if the dialog is not attached; which callback runs is left to
        // DialogHolder.
        DialogHolder.checkManageExternalPermission(
            dialog.requireContext(),
            PermissionGrantedAction(fragment),
            PermissionNoOpAction,
            PermissionDeniedToast
        )
    }
}
