/*
 * When invoked, builds the PwSetActivity intent against the main activity with a fixed string
 * argument, then starts it through the dialog.
 */
package com.ju.wuba.video.browser.main

import com.ju.wuba.video.browser.ui.dialog.NewUserCryptDialog
import com.ju.wuba.video.browser.ui.pw.PwSetActivity

class NewUserCryptLauncher(
    private val dialog: NewUserCryptDialog,
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        val intent = PwSetActivity.newIntent(activity, "\u65b0\u624b\u52a0\u5bc6\u5f39\u7a97")
        dialog.startActivity(intent)
    }
}
