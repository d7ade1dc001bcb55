/*
 * Handles the LogoutDialog buttons: both kinds dismiss the dialog, then kind 0 passes false to its
 * callback and any other kind passes true.
 */
package com.ju.wuba.video.browser.billing.login

import android.view.View

class LogoutDialogClickListener (val dialog: LogoutDialog, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                dialog.callback.invoke(false)
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                dialog.callback.invoke(true)
            }
        }
    }
}
