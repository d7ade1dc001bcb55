package com.ju.wuba.video.browser.billing.login

import android.view.View

/**
 * One listener class serves several views; kind picks the action, so each view must be given the
 * right kind.
 */
class LoginClickListener (val activity: LoginActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            // Kind 0 toggles the selection box, any other kind closes the screen.
            0 -> activity.binding?.flLoginSelected?.toggle()
            else -> activity.finishAfterTransition()
        }
    }
}
