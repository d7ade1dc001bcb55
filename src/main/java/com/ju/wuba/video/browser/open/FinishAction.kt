package com.ju.wuba.video.browser.open

class FinishAction(private val activity: OpenActivity) : () -> Unit {
    override fun invoke() {
        // Closes the activity without any other cleanup.
        activity.finish()
    }
}
