/*
 * Closes the given activity when this action is invoked.
 */
package com.ju.wuba.video.browser.open

import android.app.Activity

class FinishAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
