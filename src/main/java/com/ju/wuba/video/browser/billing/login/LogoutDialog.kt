/*
 * Dialog that offers a choice between logout and account deletion. Both buttons use
 * LogoutDialogClickListener, told apart by code 0 or 1, and the choice is reported through
 * callback. newInstance is the way to set the callback when the dialog is created.
 */
package com.ju.wuba.video.browser.billing.login

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.DialogLogoutBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 退出登录 / 注销账号：either choice dismisses, then calls callback (false for logout, true for
 * deleting the account).
 */
@DialogDimAmount(dimAmount = 0.7f)
class LogoutDialog : SimpleDialogFragment<DialogLogoutBinding>() {

    /** A plain field: not restored when the dialog is recreated. */
    var callback: (Boolean) -> Unit = {}

    override fun build(savedInstanceState: Bundle?) {
        onView {
            // The binding is read with safe calls, so if it is null the buttons are left without
            // listeners.
            binding?.tvAccountLogout?.setOnClickListener(LogoutDialogClickListener(this@LogoutDialog, 0))
            binding?.tvDeleteAccount?.setOnClickListener(LogoutDialogClickListener(this@LogoutDialog, 1))
        }
    }

    companion object {
        fun newInstance(callback: (Boolean) -> Unit): LogoutDialog = LogoutDialog().apply {
            this.callback = callback
        }
    }
}
